/*
 * Feeds the source's dragged-state stream into a callback that is given the isDragged holder.
 */
package unnamed

class DragStateCollector(
    private val draggedStateSource: DraggedStateSource,
    private val isDragged: ValueHolder<Boolean>
) {
    suspend fun run() {
        // A new empty list is made on each run, so nothing carries over between runs.
        draggedStateSource.draggedState.collect(DragCollectorCallback(ArrayList(), isDragged))
    }
}

/*
 * Collects the tracker's interactions through an InteractionCollector that is given three fresh
 * InteractionList queues and this tracker.
 */
package unnamed

suspend fun InteractionTracker.runTransaction() {
    val q1 = InteractionList()
    val q2 = InteractionList()
    val q3 = InteractionList()
    val dispatcher = (interactionSource as InteractionSourceImpl).interactions
    InteractionFlow.collect(dispatcher, InteractionCollector(q1, q2, q3, this, 1))
}

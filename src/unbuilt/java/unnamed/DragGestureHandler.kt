/*
 * Handles one gesture by getting a down event from jg8.a in the given scope, then handing it to
 * r92.h with the slop setting, the orientation lock and the four drag callbacks.
 */
package unnamed

class DragGestureHandler(
    val shouldAwaitTouchSlop: v83,
    val orientationLock: qz5,
    val onDragStart: c93,
    val onDrag: z83,
    val onDragCancel: v83,
    val onDragEnd: w83
) : suspend (ad0) -> Unit {

    override suspend operator fun invoke(scope: ad0) {
        val down = jg8.a(scope, false, hc6.Initial)
        r92.h(
            scope,
            down,
            shouldAwaitTouchSlop,
            orientationLock,
            onDragStart,
            onDrag,
            onDragCancel,
            onDragEnd
        )
    }
}

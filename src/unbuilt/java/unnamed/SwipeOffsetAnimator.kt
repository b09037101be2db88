/*
 * Animates the swipe along the node's orientation, emitting through the given collector, and
 * records the consumed distance on that axis in the shared result reference. The previous value's
 * other axis is passed through copyOffset unchanged by this code.
 */
package unnamed

/**
 * Animates the swipe along the scroll orientation and stores the consumed amount in [result].
 */
private class SwipeOffsetAnimator(
    private val scrollNode: ScrollableNode,
    private val result: Ref<Offset>,
    private val available: Offset,
) {
    suspend operator fun invoke(scope: FlowCollector<Offset>) {
        val prev = result.element
        // Only one axis is animated. For a horizontal node with an available offset of (30, 10),
        // the 30 goes through applyReverse and is animated, and the 10 is ignored.
        val consumed = scrollNode.scrollScope.animate(
            block = SwipeScrollCollector(scrollNode, scope),
            scrollNode.applyReverse(
                if (scrollNode.orientation == Orientation.Horizontal) {
                    available.horizontalComponent
                } else {
                    available.verticalComponent
                },
            ),
        )
        // The consumed amount comes back in the animation's direction, so applyReverse is applied
        // again before it is stored.
        val deltaSwipeOffset = consumed.let(scrollNode::applyReverse)
        // The axis value is set to this call's consumption rather than added to the previous
        // value.
        result.element = if (scrollNode.orientation == Orientation.Horizontal) {
            prev.copyOffset(x = deltaSwipeOffset)
        } else {
            prev.copyOffset(y = deltaSwipeOffset)
        }
    }
}

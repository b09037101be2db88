/*
 * Stores the given scope on the scrollable node, then runs the block with the node's nested-scroll
 * handler.
 */
package unnamed

class ScopedBlockRunner(
    private val scrollable: ScrollableNode,
    private val block: suspend (NestedScrollHandler) -> Unit
) {
    suspend fun run(scope: ScrollStateScope) {
        scrollable.scrollDelta = scope
        block(scrollable.nestedScrollHandler)
    }
}

package unnamed

private class ScrollToItemAction(
    private val owner: ScrollOwner,
    val index: Int,
    val scrollOffset: Int
) {

    suspend fun invoke(scope: ScrollScope) {
        StringUtils.animateScrollToItem(
            ScrollItemBlock(scope = scope, scrollOwner = owner, byte = 0),
            index,
            scrollOffset,
            100,
            (owner.getScrollState().getValue() as ScrollState).getDensity()
        )
    }
}

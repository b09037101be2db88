package unnamed

/**
 * Scrolls the list to the top when a positive scroll-to-top signal arrives.
 */
class ScrollToTopEffect(
    private val scrollToTopSignal: Int,
    private val lazyListState: ScrollableListState,
) {
    suspend fun run() {
        // Zero or negative signal values never scroll.
        if (scrollToTopSignal > 0) {
            lazyListState.scrollToTop()
        }
    }
}

/*
 * Scrolls to the last item the provider reports, and does nothing when the count is zero.
 */
package unnamed

class StateCheckBlock(private val state: ScrollPosition) {
    suspend operator fun invoke() {
        val lastIndex = (state.provider.offsetProvider as OffsetProvider).count() - 1
        if (lastIndex >= 0) {
            state.scrollTo(lastIndex)
        }
    }
}

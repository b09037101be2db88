package unnamed

class StateCheckBlock(private val state: ScrollPosition) {
    suspend operator fun invoke() {
        // Index of the last item; an empty provider gives -1, which is skipped.
        val itemCount = (state.provider.offsetProvider as OffsetProvider).count() - 1
        if (itemCount >= 0) {
            state.scrollTo(itemCount)
        }
    }
}

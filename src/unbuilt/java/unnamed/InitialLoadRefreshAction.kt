package unnamed

/**
 * Triggers the refresh once on the initial load.
 */
class InitialLoadRefreshAction(
    private val isInitialLoad: LazyDelegate<Boolean>,
    private val onRefresh: ArrayFactory,
) {
    suspend fun run() {
        if (isInitialLoad.value) {
            onRefresh.invoke()
            // The flag is cleared only after onRefresh returns. If it throws, the next run tries
            // again.
            isInitialLoad.value = false
        }
    }
}

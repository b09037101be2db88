/*
 * Refreshes the global view model only when a global refresh is in progress.
 */
package unnamed

class GlobalRefreshAction(
    private val isGlobalRefreshing: Boolean,
    private val viewModel: GlobalViewModel
) {
    suspend fun run() {
        if (isGlobalRefreshing) {
            viewModel.refresh()
        }
    }
}

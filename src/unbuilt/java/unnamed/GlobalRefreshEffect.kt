/*
 * Triggers a view-model refresh only when it was built with isGlobalRefreshing true.
 */
package unnamed

class GlobalRefreshEffect(
    private val isGlobalRefreshing: Boolean,
    private val viewModel: GlobalRefreshViewModel
) {
    suspend fun run() {
        if (isGlobalRefreshing) {
            viewModel.refresh()
        }
    }
}

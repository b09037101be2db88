/*
 * Calls the view model's refresh when the captured global-refresh flag is set, and does nothing
 * otherwise.
 */
package unnamed

class GlobalRefreshRunner(
    internal val isGlobalRefreshing: Boolean,
    internal val viewModel: RefreshViewModel,
) : suspend (qn1) -> Unit {
    override suspend fun invoke(scope: qn1) {
        if (isGlobalRefreshing) {
            viewModel.refresh()
        }
    }
}

/*
 * Refreshes the view model during a global refresh, or while its state is not loaded.
 */
package unnamed

internal class RefreshViewModelAction(
    private val isGlobalRefreshing: Boolean,
    private val viewModel: ParentViewModel,
) {
    fun run() {
        if (isGlobalRefreshing || !viewModel.store.state.value.isLoaded) {
            viewModel.refresh()
        }
    }
}

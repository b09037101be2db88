/*
 * Applies a pending navigation request once UI items exist. It selects the tab matching the id or
 * key and stores the argument with that tab's key in view-model state. It then scrolls that item's
 * list to the top and reports the request handled.
 */
package unnamed

internal suspend fun handleNavigationParams(
    navParams: LogAttribute<String?, String?>?,
    viewModel: NavigationViewModel,
    listStates: Map<String, ListState>,
    onNavigationHandled: () -> Unit,
    uiState: Lazy<NavigationUiState>,
) {
    if (navParams != null && uiState.value.items.isNotEmpty()) {
        val id = navParams.first
        val arg = navParams.second
        val itemIndex = viewModel.state.value.items.let { tabs ->
            if (tabs.isEmpty()) {
                return@let null
            }
            val index = if (id == null) {
                0
            } else {
                // An unknown id falls back to the first tab, because indexOfFirst's -1 is raised
                // to 0.
                tabs.indexOfFirst { it.id == id || it.key == id }.coerceAtLeast(0)
            }
            viewModel.state.value = viewModel.state.value.copyWith(
                targetItemIndex = index,
                navArgument = LogAttribute(tabs[index].key, arg)
            )
            index
        }
        if (itemIndex != null) {
            val item = uiState.value.items[itemIndex]
            listStates[item.id]?.scrollToTop()
        }
        onNavigationHandled()
    }
}

/*
 * Returns a coroutine block that acts only during a global refresh: it refreshes the sub category
 * with 2 and, when unitParams is present, refreshes the provider.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

private fun taboolaRefreshLambda(
    isGlobalRefreshing: Boolean,
    viewModel: ViewModelHolder,
    subCategoryId: String,
    unitParams: UnitParams?,
    taboolaProvider: TaboolaProvider,
): suspend CoroutineScope.() -> Unit = {
    if (isGlobalRefreshing) {
        viewModel.refreshSubCategory(subCategoryId, 2)
        unitParams?.let { params ->
            (taboolaProvider as TaboolaRefresher).refresh(params)
        }
    }
}

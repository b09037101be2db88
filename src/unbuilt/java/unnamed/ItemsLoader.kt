/*
 * Loads the sub-category list through the use case's repository. It marks loading first, then
 * either replaces the items or records the error. Each write copies the current state, so fields
 * it does not name keep their values.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ItemsLoader(private val viewModel: ItemsViewModel) {

    suspend fun run(scope: CoroutineScope) {
        // Clearing error here means a stale failure is not shown while the new load runs.
        viewModel.state.value = viewModel.state.value.copy(isLoading = true, error = null)

        when (val result = viewModel.useCase.repository.load()) {
            is SearchSuccess -> {
                // Maps each domain record field-for-field into SubCategory. An empty result gives
                // an empty list.
                val items = result.value.map { domain ->
                    SubCategory(
                        id = domain.id,
                        categoryId = domain.categoryId,
                        categoryName = domain.categoryName,
                        name = domain.name,
                        articlesCount = domain.articlesCount,
                        canLoadMore = domain.canLoadMore,
                        isSelectable = domain.isSelectable,
                        isDisabledSelect = domain.isDisabledSelect
                    )
                }
                viewModel.state.value = viewModel.state.value.copy(
                    items = items,
                    isLoading = false,
                    error = null
                )
            }
            is SearchFailure -> {
                // Items from the last successful load stay, because only isLoading and error
                // change.
                viewModel.state.value = viewModel.state.value.copy(
                    isLoading = false,
                    error = result.value
                )
            }
        }
    }
}

/*
 * Refreshes one subcategory, passing a fixed 2, only during a global refresh.
 */
package unnamed

class RefreshCategoryAction(
    private val isGlobalRefreshing: Boolean,
    private val viewModel: CategoryViewModel,
    private val subCategoryId: String
) {
    suspend fun run() {
        if (isGlobalRefreshing) {
            viewModel.refreshSubCategory(subCategoryId, 2)
        }
    }
}

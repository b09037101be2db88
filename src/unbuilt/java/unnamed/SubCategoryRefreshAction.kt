/*
 * When invoked, reloads the sub-category through SubCategoryLoader with argument 2, but only if
 * the captured global-refresh flag is true.
 */
package unnamed

class SubCategoryRefreshAction(
    private val isGlobalRefreshing: Boolean,
    private val viewModel: CategoryViewModel,
    private val subCategoryId: String
) {
    operator fun invoke() {
        if (isGlobalRefreshing) {
            SubCategoryLoader.load(viewModel, subCategoryId, 2)
        }
    }
}

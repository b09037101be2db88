/*
 * Loads the given sub-category only while a global refresh is running.
 */
package unnamed

internal fun refreshSubCategory(
    isGlobalRefreshing: Boolean,
    viewModel: RefreshViewModel,
    subCategoryId: String
) {
    if (!isGlobalRefreshing) return
    RefreshLoader.load(viewModel, subCategoryId)
}

package unnamed

/**
 * Refreshes the given subcategory through the view model, but only while a global refresh is in
 * progress.
 */
internal suspend fun qn1.subCategoryRefreshLambda(isGlobalRefreshing: Boolean, viewModel: SubCategoryViewModel, subCategoryId: String) {
    if (isGlobalRefreshing) {
        SubCategoryRefresh.refresh(viewModel, subCategoryId, 2)
    }
}

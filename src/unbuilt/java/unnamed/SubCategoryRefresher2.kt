/*
 * When the global-refresh flag is set, refreshes the given subcategory through SubCategoryRefresh
 * with the constant 2; otherwise does nothing.
 */
package unnamed

class SubCategoryRefresher2(
    internal val isGlobalRefreshing: Boolean,
    internal val viewModel: SubCategoryViewModel,
    internal val subCategoryId: String,
) : suspend (qn1) -> Unit {
    override suspend fun invoke(scope: qn1) {
        if (isGlobalRefreshing) {
            SubCategoryRefresh.refresh(viewModel, subCategoryId, 2)
        }
    }
}

/*
 * Asks viewModel to load subCategoryId, passing false as the second argument.
 */
package unnamed

suspend fun SubCategoryLoadCoroutine(viewModel: CategoryViewModel, subCategoryId: String) {
    viewModel.loadSubCategory(subCategoryId, false)
}

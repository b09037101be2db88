/*
 * Selects a subcategory on the view model, always passing false.
 */
package unnamed

class SelectSubCategoryAction(
    private val viewModel: SubCategoryViewModel,
    private val subCategoryId: String
) {
    suspend fun run() {
        viewModel.selectSubCategory(subCategoryId, false)
    }
}

/*
 * Calls the view model's updateSubCategory with this id and false, from the caller's coroutine.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ClearSubCategoryAction(
    private val viewModel: SubCategoryViewModel,
    private val subCategoryId: String
) {

    suspend fun run(scope: CoroutineScope) {
        viewModel.updateSubCategory(subCategoryId, false)
    }
}

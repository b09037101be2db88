/*
 * Reports the id and slug at selectedPageIndex to actions; an empty list or an index past the end
 * does nothing.
 */
package unnamed

suspend fun SelectCategoryCoroutine(
    categories: List<SubCategory>,
    selectedPageIndex: Int,
    actions: CategoryActions,
) {
    if (categories.isNotEmpty() && selectedPageIndex < categories.size) {
        val subCategory = categories[selectedPageIndex]
        actions.onCategorySelected(subCategory.id, subCategory.slug)
    }
}

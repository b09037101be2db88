/*
 * When a target name is given and sub-categories exist, clears the section-empty states and picks
 * the first sub-category whose name or id matches, or the first one for an empty name. A match has
 * its id stored and is reported as selected. Navigation is signalled either way.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SelectSubCategoryLambda(
  private val targetSubCategoryName: String?,
  private val state: SubCategoryState,
  private val sectionIsEmpty: SectionEmptyStates,
  private val subCategoryId: SubCategoryIdState,
  private val onSubCategorySelected: (SubCategory) -> Unit,
  private val onSubCategoryNavigated: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    if (targetSubCategoryName != null && state.subCategories.isNotEmpty()) {
      sectionIsEmpty.clear()
      // An empty name selects the first sub-category
      val target = if (targetSubCategoryName.isNotEmpty()) {
        state.subCategories
          .firstOrNull { item ->
            item.name == targetSubCategoryName ||
              item.id == targetSubCategoryName
          }
      } else {
        state.subCategories.firstOrNull()
      }
      // With no match, the id and the selection are left alone, but onSubCategoryNavigated still
      // runs.
      if (target != null) {
        subCategoryId.setValue(target.id)
        onSubCategorySelected.invoke(target)
      }
      onSubCategoryNavigated.invoke()
    }
  }
}

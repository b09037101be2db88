/*
 * Applies an optional category and video id through the update callbacks, then reports navigation
 * handled; null params skip every callback.
 */
package unnamed

class NavigateToVideoAction(
    private val navigateToVideoParams: Pair<String?, String?>?,
    private val onUpdateSelectedCategory: (String?, isAll: Boolean) -> Unit,
    private val onUpdateVideoId: (String?, String?) -> Unit,
    private val onNavigationHandled: () -> Unit
) {
    suspend operator fun invoke() {
        val (urlCategory, urlVideoId) = navigateToVideoParams ?: return

        // For ("news", null), the category becomes "news" with isAll true.
        onUpdateSelectedCategory(urlCategory ?: "", urlVideoId == null)
        onUpdateVideoId(urlVideoId ?: "", "")
        onNavigationHandled()
    }
}

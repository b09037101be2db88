/*
 * Loads articles for ArticleListViewModel through its use case's repository and records the
 * outcome in the view model's UI state. It first marks the state as loading, then on Success maps
 * each article into an ArticleItem, and on Failure stores the error.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class ResultStateUpdater(
    private val owner: ArticleListViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The old error is cleared here so it does not stay on screen during a reload.
        owner._uiState.update { it.copy(isLoading = true, error = null) }

        when (val result = owner.itemsUseCase.repository.fetchItems()) {
            is Success -> {
                owner._uiState.update { state ->
                    state.copy(
                        isLoading = false,
                        items = result.data.map { article ->
                            ArticleItem(article.id, article.title, article.imageUrl, article.link, article.publishedAt)
                        }
                    )
                }
            }

            is Failure -> {
                // Items are left as they were, so a failed reload keeps the previous list on
                // screen.
                owner._uiState.update {
                    it.copy(
                        isLoading = false,
                        error = result.error
                    )
                }
            }
        }
    }
}

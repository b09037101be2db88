/*
 * Loads ads for the view model's article and, on success, stores them in displayAds; on failure it
 * only logs the error and leaves state unchanged.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.flow.update

internal class AdsLoadContinuation(private val viewModel: ArticleViewModel) {
    suspend fun run() {
        // Load ads for this article
        val result = viewModel.adsRepository.load(
            articleId = viewModel.articleId.toString(),
            sitePlacement = AdPlacementType.SECTIONS
        )
        
        when (result) {
            is Success -> {
                // update retries the copy if another writer changed state meanwhile, so article
                // updates are not overwritten.
                viewModel.state.update { it.copy(displayAds = result.value) }
            }
            is SearchFailure -> {
                LogcatLogger.log(throwable = null, priority = Log.ERROR, tag = "ArticleViewModel", message = "Failed to load ads: ${result.error}")
            }
        }
    }
}

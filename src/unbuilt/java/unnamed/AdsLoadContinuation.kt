package unnamed

import kotlinx.coroutines.flow.update

internal class AdsLoadContinuation(private val _this: ArticleViewModel) {
    suspend fun run() {
        // Load ads for this article
        val result = _this.adsRepository.load(
            articleId = _this.articleId.toString(),
            sitePlacement = AdPlacementType.SECTIONS
        )
        
        // This runs alongside the article fetch and touches only displayAds.
        when (result) {
            is Success -> {
                _this.state.update { it.copy(displayAds = result.value) }
            }
            is SearchFailure -> {
                // On failure displayAds keeps its previous value, and the failure is only logged.
                LogcatLogger.log(throwable = null, priority = 6, tag = "ArticleViewModel", message = "Failed to load ads: ${result.error}")
            }
        }
    }
}

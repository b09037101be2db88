package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope

// Collects the article's ad flow with an ad collector
fun ArticleAdLoadLambda(
    articleViewModel: ArticleViewModel,
    context: Context,
    adProvider: AdProvider
): suspend CoroutineScope.() -> Unit = {
    articleViewModel.adFlow.collect(ArticleAdCollector(context, adProvider, 0))
}

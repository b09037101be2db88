/*
 * Runs one first load or refresh of an article against the view model's shared state. It first
 * marks state as loading or refreshing, then starts the ad load on the given scope without waiting
 * for it, and then fetches the article. On success it builds the path, breadcrumbs, credits, dates
 * and tags in a single update. For explicit articles it then runs the age signals check before it
 * clears the loading flags. On failure it stores the error.
 */
package unnamed

import android.util.Log
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class ArticleLoadContinuation(private val viewModel: ArticleViewModel, private val isRefresh: Boolean) {
    suspend fun run(coroutineScope: CoroutineScope) {
        // Update loading state
        viewModel.state.update { current ->
            if (isRefresh) {
                // A refresh keeps the current article, clears the error and hides the age dialog.
                // If the shown article is explicit, it resets the gate to Checking until the
                // recheck below.
                current.copy(
                    isRefreshing = true,
                    error = null,
                    ageGate = if (current.article?.explicit == true) AgeGateState.Checking else AgeGateState.NotRequired,
                    isAgeDialogVisible = false
                )
            } else {
                // A first load only sets isLoading, and leaves isRefreshing unchanged.
                current.copy(isLoading = true, error = null)
            }
        }
        
        // Load ads in parallel
        coroutineScope.launch {
            // Launched on coroutineScope, so the article fetch below starts without waiting;
            // displayAds is filled whenever this finishes, even if the fetch fails.
            AdsLoadContinuation(viewModel).run()
        }
        
        // Fetch article content
        when (val result = viewModel.repository.dataSource.fetchArticle(viewModel.articleId)) {
            is Success -> {
                val article = result.value
                viewModel.state.update { current ->
                    val categoryName = article.category?.name
                    val subcategoryName = article.subcategory?.name
                    // With category "news" and subcategory "tech" this gives "/news/tech/". With
                    // neither, joinToString gives "//", whose length is 2, so takeIf yields null
                    // and "/article/" is used.
                    val sectionPath = listOfNotNull(categoryName, subcategoryName)
                        .joinToString("/", prefix = "/", postfix = "/")
                        .takeIf { it.length > 2 } ?: "/article/"
                    // The article id is appended after the trailing slash, e.g. basePath +
                    // "/news/tech/" + 42.
                    val fullPath = "${viewModel.basePath}${sectionPath}${article.articleId}"
                    // Every article gets the same five crumbs; only the article id varies.
                    val breadcrumbs = listOf(
                        BreadcrumbItem.Home,
                        BreadcrumbItem.Label(BreadcrumbCategoryLabel.text),
                        BreadcrumbItem.Label(BreadcrumbListLabel.text),
                        BreadcrumbItem.Text(article.articleId.toString()),
                        BreadcrumbItem.Label(BreadcrumbDetailLabel.text)
                    )
                    // Explicit articles wait for the age signals check
                    val ageGate = if (article.explicit) AgeGateState.Checking else AgeGateState.NotRequired
                    
                    val dateFormat = SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault())
                    
                    // Transform credits to display format
                    val displayCredits = article.creditsByRole.map { creditGroup ->
                        DisplayCredit(
                            role = creditGroup.role,
                            names = creditGroup.names.joinToString("、")
                        )
                    }.toImmutableList()
                    
                    // publishedAt and updatedAt are taken as epoch seconds and turned into
                    // milliseconds for Date, e.g. 1700000000 becomes 1700000000000L, formatted in
                    // the default time zone.
                    val creditsSection = current.creditsSection.copy(
                        details = ArticleDetails(
                            credits = displayCredits,
                            publishedAt = dateFormat.format(Date(article.publishedAt * 1000L)),
                            updatedAt = dateFormat.format(Date(article.updatedAt * 1000L))
                        )
                    )
                    // Only tags are replaced; the section's other fields keep their current
                    // values.
                    val tagSection = current.tagSection.copy(tags = article.tags)
                    
                    // isLoading and isRefreshing stay set here and are cleared only after the age
                    // check below.
                    current.copy(
                        article = article,
                        articlePath = fullPath,
                        breadcrumbs = breadcrumbs,
                        error = null,
                        creditsSection = creditsSection,
                        tagSection = tagSection,
                        ageGate = ageGate
                    )
                }
                
                // Fetch age signals for explicit articles
                if (article.explicit) {
                    // While this suspends, state already holds the article with ageGate Checking.
                    val ageResult = viewModel.ageSignals.fetch()
                    if (ageResult is SearchFailure) {
                        LogcatLogger.log(throwable = null, priority = Log.WARN, tag = "ArticleViewModel", message = "Age signals lookup failed: ${ageResult.error}")
                    }
                    viewModel.state.update { current ->
                        val ageGate = when (ageResult) {
                            is SearchFailure -> AgeGateState.Unverified
                            is Success -> {
                                val status = ageResult.value?.status
                                // SUPERVISED and UNKNOWN restrict, and only VERIFIED passes. A
                                // null value, a null status, any other status or a failed lookup
                                // all give Unverified.
                                if (status == AgeVerificationStatus.SUPERVISED || status == AgeVerificationStatus.UNKNOWN) {
                                    AgeGateState.Restricted
                                } else if (status == AgeVerificationStatus.VERIFIED) {
                                    AgeGateState.Verified
                                } else {
                                    AgeGateState.Unverified
                                }
                            }
                        }
                        current.copy(ageGate = ageGate)
                    }
                }
                
                // Finish loading
                viewModel.state.update { it.copy(isLoading = false, isRefreshing = false) }
                // Only a first load signals events. trySend does not suspend, and its result is
                // ignored.
                if (!isRefresh) {
                    viewModel.events.trySend(Unit)
                }
                EventTracker.track(6, "article_loaded")
            }
            is SearchFailure -> {
                val error = result.error
                // Only the flags and error change, so on a refresh the previously shown article
                // stays in state.
                viewModel.state.update { it.copy(isLoading = false, isRefreshing = false, error = error) }
                LogcatLogger.log(throwable = null, priority = Log.ERROR, tag = "ArticleViewModel", message = "Error loading article: $error")
            }
        }
    }
}

package unnamed

import android.util.Log
import java.util.concurrent.CancellationException

/**
 * Concrete Repository Layer default implementation for fetching news feeds.
 * Maps data from the API response to Domain models.
 */
public class NewsFeedRepository(
    private val repository: NewsFeedApi,
) {
    public suspend fun getNewsFeed(
        tagId: String?,
        page: String?,
    ): Any {
        if (tagId.isNullOrEmpty()) {
            // Without a tag there is nothing to load: return an empty page.
            return ResultSuccess(NewsFeedPage(emptyList(), null))
        }

        val params = mutableMapOf<String, Any>()
        if (page != null) {
            // A non-numeric page is dropped, and the request is sent without a page parameter.
            val pageNumber = page.toIntOrNull()
            if (pageNumber != null) {
                params["page"] = pageNumber
            }
        }

        try {
            // Fetch from the actual data source
            val response = repository.fetchArticles(tagId, params)

            // Map DTOs to Domain Models and Extract pagination info
            val pagination = response.meta?.pagination
            val currentPage = pagination?.currentPage
            val lastPage = pagination?.lastPage

            // With currentPage 2 and lastPage 5 the token is "3". On the last page, or without
            // pagination data, it is null.
            val nextPageToken =
                if (currentPage != null && lastPage != null && currentPage < lastPage) {
                    (currentPage + 1).toString()
                } else {
                    null
                }

            val domainArticles = response.data.map { SharedHelpers.toDomain(it) }

            return ResultSuccess(
                NewsFeedPage(
                    domainArticles,
                    nextPageToken,
                ),
            )
        } catch (e: CancellationException) {
            // Cancellation is rethrown rather than turned into a failure result, so the coroutine
            // still stops.
            throw e
        } catch (e: Exception) {
            val error = Results.toAppError(e)
            // Recoverable errors are logged as warnings and all others as errors.
            if (error is RecoverableError) {
                AppLog.log(e, Log.WARN, "NewsFeedRepositoryImpl", "getNewsFeed failed")
            } else {
                AppLog.log(e, Log.ERROR, "NewsFeedRepositoryImpl", "getNewsFeed failed")
            }
            return ResultFailure(error)
        }
    }
}

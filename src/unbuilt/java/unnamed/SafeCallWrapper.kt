/*
 * Runs an article search and wraps the result, so that data becomes SearchSuccess and any other
 * exception becomes SearchFailure.
 */
package unnamed

import java.util.concurrent.CancellationException

class SafeCallWrapper(
    val repository: SearchRemoteSource,
    val coordinator: SearchHistoryStore
) {

    val dispatcher: TaskDispatcher = IoDispatcher.shared

    suspend operator fun invoke(
        query: String,
        strategy: String,
    ): SearchResult<SearchPayload> = try {
        val data = repository.searchArticles(query, strategy).getOrThrow()
        SearchSuccess(data)
    } catch (error: Exception) {
        // Cancellation is rethrown so that coroutine cancellation is not reported as a search
        // failure.
        if (error is CancellationException) throw error
        SearchFailure(Results.error(error))
    }
}

/*
 * Fetches news flashes, maps the data into a session state and any error pair into a session
 * error, and exposes both as read-only state flows. Failures come back as a failed Result instead
 * of being thrown.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class SessionRepository(private val api: NewsFlashesFetcher) {
    private val mutableState = MutableStateFlow<SessionState>(EmptySessionState)
    val state = mutableState.asStateFlow()

    private val mutableError = MutableStateFlow<SessionError>(NoSessionError)
    val error = mutableError.asStateFlow()

    /**
     * If the fetch or the state mapping throws, state and error keep their previous values. If the
     * error mapping throws, the new state has already been published.
     */
    suspend fun execute(): Result<Unit> = try {
        val response = api.fetchNewsFlashes()
        mutableState.value = response.data.toSessionState()
        val errorInfo = response.error
        mutableError.value = if (errorInfo != null) {
            sessionErrorOf(errorInfo.first, errorInfo.second, NoSessionError)
        } else {
            // A response without error info clears any error left from an earlier run.
            NoSessionError
        }
        Result.success(Unit)
    } catch (e: Exception) {
        // Cancellation is rethrown so the calling coroutine still stops instead of receiving a
        // failed Result.
        if (e is CancellationException) throw e
        Result.failure(e)
    }
}

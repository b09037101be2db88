/*
 * Fetches video-focus items, maps each one through ItemMappers and wraps the list in Success, or
 * wraps a failed fetch in Failure.
 */
package unnamed

import java.util.concurrent.CancellationException

public class ResultWrapper(private val calendarApi: VideoFocusRepository) {

  public suspend fun fetchResults(): Any {
    val cachedResults = try {
      val apiResult = calendarApi.fetchVideoFocus()
      Success(ItemList(apiResult.items.map { ItemMappers.map(it) }))
    } catch (e: Exception) {
      // Rethrown so that cancelling the coroutine is not reported as a Failure.
      if (e is CancellationException) throw e
      Failure(Results.fromException(e))
    }
    return cachedResults
  }
}

/*
 * Returns Success of a pi7 holding BitmapUtils.E of the result's b, or null when b is null. Other
 * errors become Failure, while cancellation is rethrown.
 */
package unnamed

import java.util.concurrent.CancellationException

internal class ItemLoader(val source: ri7) {
  suspend fun fetchItem(s: String): Any {
    return try {
      val result = source.a(s)
      val cool = (result as xi7).b?.let { BitmapUtils.E(it) }
      Success(pi7(cool))
    } catch (e: Exception) {
      if (e is CancellationException) {
        throw e
      }
      Failure(e.wrapForServer())
    }
  }
}

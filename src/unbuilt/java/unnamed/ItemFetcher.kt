/*
 * Loads video categories and maps each entry to an sd9 of STANDARD kind inside an ob9, returned as
 * Success. Other errors become Failure, while cancellation is rethrown.
 */
package unnamed

import java.util.concurrent.CancellationException

internal class ItemFetcher(val source: VideoCategoriesRepository) {
  suspend fun fetchItems(): Any {
    return try {
      val result = source.fetchVideoCategories()
      val data = (result as jb9).b.map { sd9(it.b, it.a, zx0.STANDARD) }
      val coolPics = ob9(data)
      Success(coolPics)
    } catch (e: Exception) {
      if (e is CancellationException) {
        throw e
      }
      Failure(e.wrapForServer())
    }
  }
}

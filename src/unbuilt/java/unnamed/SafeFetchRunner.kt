/*
 * Fetches featured links, maps each response item to a FeaturedLinkItem, and wraps the list in
 * Success, or the mapped error in Failure.
 */
package unnamed

import java.util.concurrent.CancellationException

class SafeFetchRunner(val source: FeaturedLinksFetcher) {
    suspend fun fetchSafely(): Any {
        return try {
            val response = source.fetchFeaturedLinks()
            val items = response.items.map {
                FeaturedLinkItem(it.title, it.url, it.imageUrl)
            }
            Success(FeaturedLinksData(items))
        } catch (e: CancellationException) {
            // Cancellation is rethrown rather than turned into a Failure.
            throw e
        } catch (e: Exception) {
            Failure(ErrorMapper.fromException(e))
        }
    }
}

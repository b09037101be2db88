/*
 * Searches the source for the query and maps each result to an item in SearchSuccess. Any
 * exception other than cancellation becomes SearchFailure.
 */
package unnamed

import java.util.concurrent.CancellationException

class ItemListFetcher(
    val source: ItemSource,
) {
    suspend fun fetchItems(query: String): SearchResult =
        try {
            SearchSuccess(source.search(query).items.map { it.toItem() })
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            SearchFailure(e.toError())
        }
}

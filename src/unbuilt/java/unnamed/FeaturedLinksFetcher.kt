/*
 * Sends a GET for featured links and deserializes the response body.
 */
package unnamed

class FeaturedLinksFetcher(private val client: ApiService) {
    suspend fun fetchFeaturedLinks(): FeaturedLinksResponse {
        return client.get("v1/featured-links?").body()
    }
}

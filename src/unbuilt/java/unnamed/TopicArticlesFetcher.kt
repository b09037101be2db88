/*
 * Sends a GET to v1/topics/{topic}/articles, adds each params entry as a query parameter in
 * insertion order, and decodes the body as NewsFeedResponse.
 */
package unnamed

import java.util.LinkedHashMap

class TopicArticlesFetcher(private val client: HttpClient) {
    suspend fun fetchArticles(
        topic: String,
        params: LinkedHashMap<String, Any>): NewsFeedResponse {
        return client.get("v1/topics/${topic}/articles?") {
            params.forEach { (key, value) -> parameter(key, value) }
        }.body()
    }
}

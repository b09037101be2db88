/*
 * Fetches topics from the API, sending each map entry as a query parameter.
 */
package unnamed

class TopicRemoteSource(val client: ApiService) {
    suspend fun fetchTopics(query: LinkedHashMap<String, Any>): TopicResponse {
        return client.get("v1/topics?") {
            // LinkedHashMap keeps insertion order, so parameters go out in that order.
            for (field in query.entries) {
                parameter(field.key, field.value)
            }
        }.body()
    }
}

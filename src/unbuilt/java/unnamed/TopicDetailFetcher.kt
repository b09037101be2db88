/*
 * Sends a GET to a path joined from the topic id and fixed parts, and reads the response body as a
 * topic detail.
 */
package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import unnamed.HttpResponse

class TopicDetailFetcher(private val api: HttpClient) {
    suspend fun fetchTopicDetail(topicId: Int): TopicDetailResponse {
        val path = concatParts(topicId, "v1/topics/", "?")
        val httpResponse: HttpResponse = api.get(path)

        return httpResponse.body<TopicDetailResponse>()
    }
}

/*
 * Fetches one topic with a GET to v1/topics/{topicId} through client, decodes the body as
 * TopicArticleCountResponse and returns its article count.
 */
package unnamed

class TopicArticleCountFetcher(val client: ApiService) {

    suspend fun fetchArticleCount(topicId: Int): Int {
        val requestBuilder = HttpRequestBuilder()
        UrlUtils.takeFrom(requestBuilder.url, "v1/topics/$topicId?")
        val statement = RequestUtils.prepareStatement(requestBuilder, RequestMethods.get, requestBuilder, client)
        val response = statement.execute()

        // Parse response
        val responseClass = ReflectionUtils.kotlinClass(TopicArticleCountResponse::class.java)
        // A failure to resolve the Kotlin type is swallowed, and null is passed as the type.
        val responseType = try {
            ReflectionUtils.kotlinType(TopicArticleCountResponse::class.java)
        } catch (e: Throwable) {
            null
        }
        val responseData = response.responseCall()
            .body(BodyTypeInfo(responseClass, false, responseType)) as TopicArticleCountResponse
        return responseData.articleCount.count
    }
}

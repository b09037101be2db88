/*
 * Fetches the news flashes by sending a GET to v1/newsflashes through the given client and
 * decoding the body as NewsFlashesResponse.
 */
package unnamed

class NewsFlashesFetcher(
    private val client: ApiService
) {
    suspend fun fetchNewsFlashes(): NewsFlashesResponse {
        val builder = RequestBuilder()
        UrlBuilderExtensions.setPath(builder.url, "v1/newsflashes")
        val statement = StatementFactory.prepare(builder, RequestMethods.GET, builder, client)
        val response = statement.execute()
        val call = response.call
        val kotlinClass = ReflectionHelper.kotlinClass(NewsFlashesResponse::class.java)
        // If the type lookup throws, decoding goes on with only the class and a null type.
        val type =
            try {
                ReflectionHelper.typeOf(NewsFlashesResponse::class.java)
            } catch (e: Throwable) {
                null
            }
        val body = call.body(BodyTypeInfo(kotlinClass, false, type))
        return body as NewsFlashesResponse
    }
}

/*
 * Queries v1/search/articles with keyword and cursor parameters and decodes the body into
 * SearchResultResponseDto.
 */
package unnamed

class SearchRemoteSource(private val client: ApiService) {
    suspend fun searchArticles(
        keyword: String,
        cursor: String
    ): SearchResultResponseDto = client.get("v1/search/articles") {
        parameter("keyword", keyword)
        parameter("cursor", cursor)
    }.body()
}

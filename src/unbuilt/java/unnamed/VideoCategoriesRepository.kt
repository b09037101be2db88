/*
 * Issues one Ktor GET to the relative playlists path for the videos page type, limited to one
 * result, and deserializes the body as a categories response.
 */
package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.url

// Fetch video categories from API
class VideoCategoriesRepository(
    val api: HttpClient
) {

    suspend fun fetchVideoCategories(): VideoCategoriesResponseDto {
        return api.get {
            url("v1/playlists")
            parameter("page_type", "videos")
            parameter("limit", 1.toString())
        }.body()
    }
}

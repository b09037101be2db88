/*
 * Fetches the video focus data by requesting the playlists endpoint for the videos page, capped at
 * one result.
 */
package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get

class VideoFocusRepository(
    private val client: HttpClient
) {

    /**
     * The response body is decoded into VideoFocusResponseDto, and any decoding failure propagates
     * to the caller.
     */
    suspend fun fetchVideoFocus(): VideoFocusResponseDto {
        return client.get("v1/playlists") {
            url {
                parameters.append("page_type", "videos")
                parameters.append("limit", "1")
            }
        }.body()
    }
}

/*
 * Fetches one video by id, or the featured videos, decoding each reply as VideoPlayerResponse.
 */
package unnamed

class VideoPlayerApi(private val client: ApiService) {
    suspend fun fetchVideo(videoId: String): VideoPlayerResponse {
        return client.get("v1/videos/$videoId").body<VideoPlayerResponse>()
    }

    suspend fun fetchFeaturedVideos(): VideoPlayerResponse {
        return client.get("v1/videos/featured").body<VideoPlayerResponse>()
    }
}

/*
 * Wraps two remote video fetches as Results: each builds a Video from the response data, using a
 * default when the id is missing, and turns any exception into a Failure.
 */
package unnamed

import java.util.concurrent.CancellationException

class RemoteDataSource(val remote: VideoPlayerApi) {
    suspend fun fetchItem(itemId: String): Results<Video> {
        return try {
            val videoDto = remote.fetchVideo(itemId).data
            val item = Video(videoDto.id ?: "", videoDto.payload)
            Results.Success(item)
        } catch (e: Exception) {
            // Cancellation is rethrown so coroutine cancellation still propagates instead of
            // becoming a Failure.
            if (e is CancellationException) throw e
            Results.Failure(Results.fromThrowable(e))
        }
    }

    suspend fun fetchLatest(): Results<Video> {
        return try {
            val videoDto = remote.fetchFeaturedVideos().data
            val item = Video(videoDto.id ?: "", videoDto.payload)
            Results.Success(item)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Results.Failure(Results.fromThrowable(e))
        }
    }
}

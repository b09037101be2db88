package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that does nothing for an empty videoId; otherwise it updates the video with a
 * non-empty title, or loads it when the title is null or empty.
 */
class UpdateVideoLambda(
    private val videoId: String,
    private val title: String?,
    private val viewModel: VideoViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (videoId.isNotEmpty()) {
            if (!title.isNullOrEmpty()) {
                viewModel.update(videoId, title)
            } else {
                viewModel.loadVideo(videoId)
            }
        }
    }
}

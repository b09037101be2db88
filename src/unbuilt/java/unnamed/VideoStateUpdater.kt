/*
 * Loads one video's details into the view model state. It sets loading and clears the error, then
 * fetches by id through the repository's data source. On success it stores the fetched id and
 * title. On failure it keeps the requested id with an empty title. Both outcomes clear loading and
 * refreshing.
 */
package unnamed

import kotlinx.coroutines.flow.update

public class VideoStateUpdater(
    private val viewModel: VideoViewModel,
    private val videoId: String,
) {
    public suspend fun run() {
        viewModel.state.update { old -> old.copyWith(
            isLoading = true,
            error = null
        )}
        // The cast to VideoDetails throws if a success holds any other type.
        when (val searchResult = viewModel.repository.run { dataSource.fetch(videoId) }) {
            is SearchSuccess<*> ->
                (searchResult.value as VideoDetails).let { videoDetails ->
                    viewModel.state.update { old ->
                        old.copyWith(
                            isLoading = false,
                            id = videoDetails.id,
                            title = videoDetails.title,
                            isRefreshing = false
                        )
                    }
                }
            is SearchFailure -> viewModel.state.update { old ->
                old.copyWith(
                    isLoading = false,
                    id = videoId,
                    title = "",
                    isRefreshing = false
                )
            }
        }
    }
}

/*
 * Runs one search request and mirrors its progress into the view model's stateFlow. It first sets
 * a single loading flag chosen by mode and clears the error. It then awaits repository.search and
 * applies either the page or the error, resetting all three loading flags in both cases. Screen
 * analytics fire only after a successful search that is not a load-more.
 */
package unnamed

import com.mparticle.MParticle
import kotlinx.coroutines.flow.update

private suspend fun fetchSearchResults(
    viewModel: SearchViewModel,
    query: String,
    cursor: String?,
    isRefresh: Boolean,
    isLoadMore: Boolean,
    state: SearchUiState
) {
    viewModel.stateFlow.update { currentState ->
        when {
            // Refresh is checked first, so if both flags are true only isRefreshing is set.
            isRefresh -> currentState.copy(
                isRefreshing = true,
                error = null
            )

            isLoadMore -> currentState.copy(
                isLoadingMore = true,
                error = null
            )

            else -> currentState.copy(
                isLoading = true,
                error = null
            )
        }
    }
    val response = viewModel.repository.search(searchTerm = query, cursor = cursor)
    when (response) {
        is Success -> {
            // Load-more appends, so 20 existing items plus a page of 10 gives 30; any other mode
            // replaces the list.
            viewModel.stateFlow.update { currentState ->
                currentState.copy(
                    results = if (isLoadMore) currentState.results + response.page.items
                    else response.page.items,
                    cursor = response.page.nextCursor,
                    totalCount = response.page.total,
                    hasReachedEnd = response.page.isLastPage,
                    error = null,
                    isLoading = false,
                    isLoadingMore = false,
                    isRefreshing = false
                )
            }

            if (!isLoadMore) {
                ScreenTracker.trackScreen("search_result", "search", "search_result")
                // The tag flag comes from the state argument, not from the flow's current state.
                val searchType = if (state.isTagSearch) {
                    "search_tag"
                } else {
                    "keyword"
                }
                val attributes = mapOf(
                    "search_type" to searchType,
                    "search_term" to query,
                    "search_results_count" to response.page.total.toString()
                )
                // If getInstance returns null, the event is skipped.
                MParticle.getInstance()?.logScreen("Search Result", attributes)
            }
        }
        is Failure -> {
            // Results and cursor from before are kept; only the flags and the error change.
            viewModel.stateFlow.update {
                it.copy(
                    isLoading = false,
                    isLoadingMore = false,
                    isRefreshing = false,
                    error = response.error,
                )
            }
        }
    }
}

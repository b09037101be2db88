/*
 * Rebuilds the refresh screen state from a string loaded on the view model's dispatcher, after
 * first setting isRefreshing when asked.
 */
package unnamed

import kotlinx.coroutines.withContext

class RefreshStateLoader(private val viewModel: RefreshViewModel) {
    suspend fun load(isRefresh: Boolean) {
        if (isRefresh) {
            val state = viewModel.uiState
            val current = state.value
            state.value = current.copy(isRefreshing = true)
        }

        class LoadStringSafely {
            /**
             * runCatching turns any thrown exception into the empty default.
             */
            suspend operator fun invoke() = runCatching { "" }.getOrDefault("")
        }

        val result = withContext(viewModel.dispatcher) { LoadStringSafely().invoke() }

        val state = viewModel.uiState

        // Replaces the whole state, so isRefreshing drops back to false, and the text appears both
        // in a single entry and as its own field.
        state.value = RefreshUiState(
            EntryList(
                listOf(
                    ContentEntry(
                        ContentBlock(
                            TextContent(result, 4),
                            true,
                            ScaleOption(4)
                        ), BlockStyle(0)
                    )
                )
            ), result, false, false
        )
    }
}

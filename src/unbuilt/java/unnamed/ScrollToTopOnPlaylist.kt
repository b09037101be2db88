/*
 * Scrolls the current playlist's list to the top only when the signal is positive; a zero or
 * negative signal, or a name with no list state, does nothing.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class ScrollToTopOnPlaylist(
    private val scrollToTopSignal: Int,
    private val listStates: Map<String, ListState>,
    private val currentPlaylistName: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (scrollToTopSignal > 0) {
            listStates[currentPlaylistName]?.scrollToTop()
        }
    }
}

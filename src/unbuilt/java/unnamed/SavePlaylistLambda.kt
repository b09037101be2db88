package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that saves the captured playlist through the captured view model when invoked.
 */
class SavePlaylistLambda(
    private val viewModel: PlaylistViewModel,
    private val playlist: Playlist,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.savePlaylist(playlist)
    }
}

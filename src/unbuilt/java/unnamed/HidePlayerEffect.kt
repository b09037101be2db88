package unnamed

import kotlinx.coroutines.CoroutineScope

internal class HidePlayerEffect(private val showPlayer: ValueHolder<Boolean>) {

    suspend operator fun CoroutineScope.invoke() {
        // Only sets the shared flag to false; calling it repeatedly changes nothing.
        showPlayer.setValue(false)
    }
}

/*
 * Sets the shared showPlayer state to false when run in a coroutine scope, so composables that
 * read it recompose.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class HidePlayerEffect(private val showPlayer: MutableState<Boolean>) {

    suspend operator fun CoroutineScope.invoke() {
        showPlayer.value = false
    }
}

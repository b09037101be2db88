/*
 * Acts as a one-way latch: when isNear reads true it sets revealed to true, and it never sets it
 * back to false. The scope is ignored.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import kotlinx.coroutines.CoroutineScope

internal class RevealWhenNearAction(
    private val isNearDelegate: State<Boolean>,
    private val revealedDelegate: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (isNearDelegate.value) {
            revealedDelegate.value = true
        }
    }
}

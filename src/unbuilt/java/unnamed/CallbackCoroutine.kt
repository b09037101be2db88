/*
 * Invoking runs the callback held by the captured listener actions.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class CallbackCoroutine(private val actions: ListenerActions) {
    suspend operator fun invoke(scope: CoroutineScope) {
        actions.callback.invoke()
    }
}

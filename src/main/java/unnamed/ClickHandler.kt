/*
 * Runs the wrapped suspending click callback each time the handler is invoked.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

private class ClickHandler(private val onClick: suspend () -> Unit) {
    suspend operator fun invoke(scope: CoroutineScope) {
        onClick()
    }
}

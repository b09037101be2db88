/*
 * Each invocation launches actions.callback in a new coroutine of the given scope and returns
 * without waiting.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class ActionsDispatcher(private val actions: Actions) : (CoroutineScope) -> Unit {
    override fun invoke(token: CoroutineScope) {
        token.launch { actions.callback() }
    }

}

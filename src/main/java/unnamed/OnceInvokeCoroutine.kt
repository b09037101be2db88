/*
 * Calls the block exactly once on the caller's coroutine; the receiver scope is not used.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.onceInvoke(block: () -> Unit) {
    block()
}

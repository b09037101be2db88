/*
 * Runs the given block, passing the current coroutine scope as its argument.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.mutexBlockLambda(block: suspend (CoroutineScope) -> Any?) {
    block(this)
}

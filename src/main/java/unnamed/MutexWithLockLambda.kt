/*
 * Runs a block while holding the given mutex, inside a new child coroutine scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex

internal suspend fun CoroutineScope.mutexWithLockLambda(mutex: Mutex, block: suspend (CoroutineScope) -> Any?) {
    mutex.lock()
    try {
        // coroutineScope waits for any coroutines the block launches, so the lock stays held until
        // they finish.
        coroutineScope { mutexBlockLambda(block) }
    } finally {
        // Sits in finally so the lock is released even when the block throws or is cancelled.
        mutex.unlock(null)
    }
}

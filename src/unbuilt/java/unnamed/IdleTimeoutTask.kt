/*
 * Sleeps until the engine has been idle for idleTimeout milliseconds past lastActivity, then
 * cancels timeoutJob and calls onTimeout.
 */
package unnamed

import kotlin.coroutines.cancellation.CancellationException

internal suspend fun idleTimeoutTask(engine: SocketEngine) {
    try {
        while (true) {
            // Recomputed every loop because lastActivity may move the deadline later.
            val remaining = engine.lastActivity + engine.idleTimeout - System.currentTimeMillis()
            if (remaining <= 0) break
            delay(remaining)
        }
    } catch (e: Throwable) {
        // Cancellation is rethrown, so onTimeout is skipped; any other error still fires the
        // timeout.
        if (e is CancellationException) throw e
    }
    engine.timeoutJob.cancel(null)
    engine.onTimeout.invoke()
}

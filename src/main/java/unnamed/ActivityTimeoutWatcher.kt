/*
 * Launches a coroutine that waits until timeout has passed since lastActivityTime, then runs
 * action once. The first loop pass stamps lastActivityTime from clock, and every pass recomputes
 * the wait, so moving lastActivityTime forward from outside postpones the action. Any failure or
 * cancellation ends the coroutine silently.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

private class ActivityTimeoutWatcher(private val timeout: Long,
                                     private val clock: () -> Long,
                                     private val action: suspend () -> Unit) : (CoroutineScope) -> Unit {
    private var isStarted = 0
    internal var lastActivityTime: Long = 0

    override fun invoke(scope: CoroutineScope) {
        scope.launch {
            try {
                while (true) {
                    if (isStarted == 0) {
                        lastActivityTime = clock()
                        isStarted = 1
                    }
                    // Example: lastActivityTime 1000, timeout 500 and clock 1200 leave 300 to wait
                    // before the loop checks again.
                    val remaining = lastActivityTime + timeout - clock()
                    if (remaining <= 0 && isStarted != 0) {
                        break
                    }
                    delay(remaining)
                }
                yield()
                action()
            } catch (ignore: Throwable) {
                // the watcher ends quietly on any failure or cancellation
            }
        }
    }
}

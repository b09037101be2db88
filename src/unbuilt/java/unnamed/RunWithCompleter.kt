/*
 * Runs the block in the given scope and settles the Completer with its result. Cancellation flags
 * the completer and tries to cancel its future. Any other throwable becomes the completer's
 * exception.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

class RunWithCompleter<T>(
    private val block: suspend CoroutineScope.() -> T?,
    private val completer: Completer<T>,
) {

    suspend fun run(scope: CoroutineScope) {
        try {
            completer.set(block.invoke(scope))
        } catch (e: CancellationException) {
            completer.cancelRequested = true
            val future = completer.future
            // The three fields are cleared only after a successful cancel.
            if (future == null || !future.future.cancel(true)) return
            completer.tag = null
            completer.future = null
            completer.cancellationFuture = null
        } catch (e: Throwable) {
            completer.setException(e)
        }
    }
}

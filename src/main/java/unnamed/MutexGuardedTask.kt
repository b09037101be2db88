/*
 * Lets subclasses run work once: runGuarded returns early after completion, otherwise locks,
 * rechecks and runs, so concurrent callers wait on the mutex and then skip.
 */
package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.sync.Mutex

abstract class MutexGuardedTask {
    val mutex: Mutex = Mutex()
    val completion: CompletableDeferred<Unit> = CompletableDeferred()

    abstract suspend fun run()
    suspend fun runGuarded() {
        // Early out — already completed
        if (completion.isCompleted) return

        // Acquire lock
        mutex.lock()
        try {
            // Second check after acquiring lock
            if (!completion.isCompleted) {
                run()
                // Skipped if run() throws, which leaves completion unset so a later call runs
                // again.
                completion.complete(Unit)
            }
        } finally {
            mutex.unlock()
        }
    }
}

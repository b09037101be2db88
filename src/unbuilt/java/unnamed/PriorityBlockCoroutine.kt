/*
 * Registers a priority entry tied to the caller's job, then runs the block while holding the
 * scheduler's gate. Afterwards it clears the scheduler's current entry and releases the gate, even
 * if the block throws.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class PriorityBlockCoroutine(
    private val priority: Priority,
    private val owner: PriorityScheduler,
    private val block: suspend () -> Any?
) {
    suspend fun run(scope: CoroutineScope): Any? {
        // The `!!` throws if the scope carries no Job.
        val job = scope.coroutineContext[Job]!!
        val entry = PriorityEntry(priority, job)
        owner.register(entry)
        val gate = owner.gate
        gate.lock()
        try {
            try {
                return block()
            } finally {
                // Clear the current entry only while it is still this one
                val ref = owner.current
                // A failed swap against a different entry ends the loop at once.
                while (!ref.compareAndSet(entry, null) && ref.get() === entry) {
                }
            }
        } finally {
            gate.unlock(null)
        }
    }
}

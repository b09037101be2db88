/*
 * Passes owner's pending value, as a snapshot, to the handle's cleanup in a coroutine on the
 * owner's node scope, then clears pending.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PendingCleanup(private val owner: CleanupOwner) {
    fun run(scope: CoroutineScope) {
        val current = owner.pending
        if (current != null) {
            val snapshot = CleanupSnapshot(current)

            owner.handle?.let {
                owner.nodeScope().launch {
                    it.cleanup(snapshot)
                }
            }
            // Pending is cleared even when handle is null.
            owner.pending = null
        }
    }
}

/*
 * Publishes localSession as the owner's current session while awaiting its completion, then clears
 * it.
 */
package unnamed

class SessionLoader(
    private val owner: SessionOwner,
    private val localSession: LocalSession
) {
    suspend fun run() {
        try {
            owner.currentSession.value = localSession
            localSession.completion.await()
        } finally {
            // Runs even if awaiting fails or is cancelled.
            owner.currentSession.value = null
        }
    }
}

package unnamed

private class ClearBlockSessionJob(val blockHolder: BlockSessionHolder) {

    suspend fun invoke() {
        val pendingSession = blockHolder.session
        if (pendingSession != null) {
            val pendingLifecycle: SessionLifecycle? = pendingSession.lifecycle
            pendingSession.sessionJob.cancel(null)
            val sessionObserver = pendingSession.observer
            if (sessionObserver != null && pendingLifecycle != null) {
                pendingLifecycle.removeObserver(sessionObserver)
            }
            if (pendingLifecycle != null) {
                pendingLifecycle.removeObserver(pendingSession)
            }
        }
        // Cleared even when no session was present, so a second call finds nothing to tear down.
        blockHolder.session = null
    }
}

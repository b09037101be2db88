package unnamed

abstract class MutexGuardedTask {
    val mutex: Gate = Gate()
    val completion: CompletionState = CompletionState()

    abstract suspend fun run()
    /**
     * The recheck under the lock stops a caller that waited from running run() a second time.
     */
    suspend fun runGuarded() {
        // Early out — already completed
        if (completion.isDone()) return

        // Acquire lock
        mutex.lock()
        try {
            // Second check after acquiring lock
            if (!completion.isDone()) {
                // If run throws, completion stays open and the lock is still released, so a later
                // call retries.
                run()
                completion.complete(Unit)
            }
        } finally {
            mutex.unlock()
        }
    }
}

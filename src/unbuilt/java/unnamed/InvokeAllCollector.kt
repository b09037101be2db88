package unnamed

class InvokeAllCollector {
    /**
     * Lets [runner] collect the jobs, then runs every one of them. Exceptions of later jobs are
     * added as suppressed to the first one, which is rethrown after all jobs have run.
     */
    suspend fun invokeAll(list: List<suspend () -> Any?>, runner: TaskRunner) {
        val jobs = ArrayList<suspend () -> Any?>()
        (runner as DefaultTaskRunner).execute { jobs.addAll(list) }

        // If the list is empty or every job succeeds, nothing is thrown.
        var firstException: Throwable? = null
        for (job in jobs) {
            // runCatching also catches cancellation, so every remaining job still runs. The first
            // failure is thrown at the end.
            val individualException = runCatching { job() }.exceptionOrNull() ?: continue
            if (firstException == null) {
                firstException = individualException
            } else {
                firstException.addSuppressed(individualException)
            }
        }
        if (firstException != null) throw firstException
    }
}

package unnamed

import androidx.work.CoroutineWorker

private class CoroutineWorkerRunner(private val worker: CoroutineWorker) {
    /**
     * Whatever doWork() throws reaches the caller unchanged.
     */
    suspend fun run() = worker.doWork()
}

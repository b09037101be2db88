package unnamed

import androidx.work.CoroutineWorker

private class CoroutineWorkerRunner(private val worker: CoroutineWorker) {
    /**
     * Whatever c() throws reaches the caller unchanged.
     */
    suspend fun run() = worker.c()
}

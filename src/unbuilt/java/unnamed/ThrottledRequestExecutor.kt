/*
 * Runs fetches under two limits: a global semaphore sized by maxConcurrent and a per-request
 * semaphore from PendingRequests, and releases both however the fetch ends.
 */
package unnamed

class ThrottledRequestExecutor(
    private val source: RequestSource,
    maxConcurrent: Int,
) {
    private val semaphore: BalancedSemaphore = BalancedSemaphore(maxConcurrent)
    private val pendingRequests = PendingRequests()

    // Takes a global permit first, then the permit held for this request.
    suspend fun executeLimited(request: FetchRequest, configure: TimeoutConfig): FetchResponse {
        semaphore.acquire()
        val sem = try {
            pendingRequests.getOrCreate(SemaphoreFactory(this), request).also {
                it.acquire()
            }
        } catch (t: Throwable) {
            semaphore.release()
            throw t
        }

        return try {
            performFetch(source, request, FetchOptions().apply {
                enabled = true
                limit = -1
                timeoutMillis = Long.MAX_VALUE
                // configure runs last, so it can override any of these defaults.
                configure(this)
            })
        } finally {
            try {
                sem.release()
            } finally {
                semaphore.release()
            }
        }
    }
}

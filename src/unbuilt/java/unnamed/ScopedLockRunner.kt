/*
 * Runs a decode under a semaphore so that only a limited number of decodes run at once.
 */
package unnamed

class ScopedLockRunner(
    val source: ImageSource,
    val dispatcher: ImageRequest,
    val mutex: Semaphore,
    val timeout: DecodePolicy,
) : DecodeTarget {

    override suspend fun decode(): DecodeResult {
        // The permit is taken before the try block, so a cancelled acquire never reaches release.
        // Once it is held, finally returns it on success, exception or cancellation.
        mutex.acquire()
        try {
            // runInterruptible lets cancellation interrupt the blocking decode work. The result is
            // cast to DecodeResult.
            return runInterruptible(EmptyCoroutineContext, SwitchLambda(this, 13)) as DecodeResult
        } finally {
            mutex.release()
        }
    }
}

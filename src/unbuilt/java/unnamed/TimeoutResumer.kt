package unnamed

class TimeoutResumer(
    private val timeMillis: Long,
    private val owner: TimeoutOwner
) {
    suspend fun run() {
        // The two delays add up to timeMillis; for example, 1000 becomes 992 then 8.
        CoroutineUtils.delay(timeMillis - 8)
        CoroutineUtils.delay(8)

        // Wake the pending awaiter with a timeout failure
        owner.awaiter?.resumeWith(Result.failure(AwaitTimeoutException(timeMillis)))
    }
}

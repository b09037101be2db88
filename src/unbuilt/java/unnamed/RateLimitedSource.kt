package unnamed

class RateLimitedSource(
    private val upstream: ReadableSource,
) : ReadableSource {
    private val localBuffer = Buffer()
    private var totalBytes = 0L
    private var carryBytes = 0L

    override suspend fun request(totalBytes: Int): Boolean {
        // Moves upstream's buffered bytes in first, so upstream is asked only when the local
        // buffer is short.
        updateTotals()
        if (localBuffer.size >= totalBytes) {
            return true
        }

        if (upstream.request(totalBytes)) {
            updateTotals()
            return true
        }
        return false
    }

    fun updateTotals() {
        rollCounters()
        totalBytes += localBuffer.transferFrom(upstream.buffer)
    }

    fun rollCounters() {
        // Adds bytes consumed since the last roll: 100 counted with 40 left adds 60.
        carryBytes = totalBytes - localBuffer.size + carryBytes
        totalBytes = localBuffer.size
    }

    override val buffer: Buffer
        get() {
            updateTotals()
            return localBuffer
        }

    override val isDone: Boolean
        get() = localBuffer.exhausted() && upstream.isDone

    override fun cancel(cause: Throwable?) {
        upstream.cancel(cause)
    }

    override val closedCause: Throwable?
        get() = upstream.closedCause
}

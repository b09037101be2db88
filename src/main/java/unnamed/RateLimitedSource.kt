/*
 * Wraps another byte channel and copies the upstream read buffer into a local buffer whenever
 * content is awaited or the read buffer is requested. Readers consume only from this local buffer,
 * while closing, cancellation and the close cause come from upstream.
 */
package unnamed

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.InternalAPI
import kotlinx.io.Buffer

@OptIn(InternalAPI::class)
class RateLimitedSource(
    private val upstream: ByteReadChannel,
) : ByteReadChannel {
    private val localBuffer = Buffer()
    private var totalBytes = 0L
    private var carryBytes = 0L

    override suspend fun awaitContent(totalBytes: Int): Boolean {
        updateTotals()
        if (localBuffer.size >= totalBytes) {
            return true
        }

        if (upstream.awaitContent(totalBytes)) {
            updateTotals()
            return true
        }
        return false
    }

    fun updateTotals() {
        rollCounters()
        totalBytes += localBuffer.transferFrom(upstream.readBuffer)
    }

    fun rollCounters() {
        // Adds the bytes consumed since the last roll to carryBytes; for example, 10 counted with
        // 4 still buffered adds 6.
        carryBytes = totalBytes - localBuffer.size + carryBytes
        totalBytes = localBuffer.size
    }

    override val readBuffer: Buffer
        get() {
            updateTotals()
            return localBuffer
        }

    override val isClosedForRead: Boolean
        get() = localBuffer.exhausted() && upstream.isClosedForRead

    override fun cancel(cause: Throwable?) {
        upstream.cancel(cause)
    }

    override val closedCause: Throwable?
        get() = upstream.closedCause
}

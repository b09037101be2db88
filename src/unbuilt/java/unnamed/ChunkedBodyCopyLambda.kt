/*
 * Copies an outgoing body into a channel, then always flushes it, closes the chunked job's channel
 * and joins that job before checking how the output closed.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

// Copies the body into the channel, then closes the channels and waits for the chunked job
fun ChunkedBodyCopyLambda(
    body: OutgoingBody,
    channel: WriteChannel,
    chunkedJob: ChunkedJob?,
    output: WriteChannel,
    closeChannel: Boolean
): suspend CoroutineScope.() -> Unit = {
    try {
        MathUtils.copyTo(body, channel)
    } catch (e: Throwable) {
        CloseUtils.closeWithCause(channel, e)
        throw e
    } finally {
        channel.flush()
        chunkedJob?.let {
            FileUtils.closeQuietly(it.channel)
        }
        chunkedJob?.job?.join()
        val cause = output.closedCause
        val unwrapped = cause?.let { unwrapCompletion(it) }
        // A cancellation cause is ignored, while any other close cause is rethrown, which skips
        // closing the output.
        unwrapped?.takeIf { it !is CancellationException }?.let { throw it }
        if (closeChannel) {
            FileUtils.closeQuietly(output)
        }
    }
}

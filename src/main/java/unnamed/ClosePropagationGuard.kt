/*
 * Copies the reader scope's channel into target with no byte limit, then flushes target so
 * buffered bytes become readable.
 */
package unnamed

import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.ReaderScope
import io.ktor.utils.io.copyTo

internal class ClosePropagationGuard(private val target: ByteWriteChannel) {
    suspend operator fun ReaderScope.invoke() {
        channel.copyTo(target, Long.MAX_VALUE)
        target.flush()
    }
}

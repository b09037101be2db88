/*
 * Acquires an exclusive lock over a whole file through the stream's channel, suspending between
 * tries while the lock call reports a deadlock; any other IOException is rethrown at once.
 */
package unnamed

import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileLock
import kotlinx.coroutines.delay

class FileLockAcquirer {
    @Throws(IOException::class)
    suspend fun acquireLock(stream: FileOutputStream): FileLock {
        // Waits run 10, 20, 40 … 40960 ms (13 delays, 81910 ms in all); doubling to 81920 then
        // ends the loop.
        var waitTime = 10L
        val maxWaitTime = 60000L

        // Retry with a doubling back-off while locking reports a deadlock
        while (waitTime <= maxWaitTime) {
            try {
                return stream.channel.lock(0L, Long.MAX_VALUE, false)
            } catch (e: IOException) {
                val msg = e.message
                if (msg != null && msg.contains("Resource deadlock would occur", false)) {
                     delay(waitTime)
                     waitTime = waitTime * 2
                } else {
                    throw e
                }
            }
        }

        // A final try with no catch, so a deadlock failure now reaches the caller.
        return stream.channel.lock(0L, Long.MAX_VALUE, false)
    }
}

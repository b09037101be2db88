/*
 * Suspends the caller for durationMillis without blocking its thread.
 */
package unnamed

import kotlinx.coroutines.delay

suspend fun DelayCoroutine(durationMillis: Long) {
    delay(durationMillis)
}

/*
 * When invoked, marks the given press scope as cancelled; the coroutine scope argument is not
 * used.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class PressReleaseContinuation(private val pressScope: ThrottledDensity) {
    suspend operator fun invoke(scope: CoroutineScope) {
        pressScope.markCancelled()
    }
}

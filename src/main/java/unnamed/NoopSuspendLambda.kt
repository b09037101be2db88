/*
 * Suspend callback that takes a Long and does nothing with it.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class NoopSuspendLambda {
    suspend operator fun CoroutineScope.invoke(value: Long) {}
}

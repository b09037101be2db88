/*
 * Suspends until the given job completes, and only then awaits and resets the press scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

private class PressReleaseAction(
    private val cancelOrReleaseJob: Job,
    private val pressScope: ThrottledDensity,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        cancelOrReleaseJob.join()
        pressScope.awaitAndReset()
    }
}

/*
 * Runs the wrapped non-suspending empty-data callback each time the notifier is invoked.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

private class EmptyDataNotifier(private val onEmptyData: () -> Unit) {
    suspend operator fun invoke(scope: CoroutineScope) {
        onEmptyData()
    }
}

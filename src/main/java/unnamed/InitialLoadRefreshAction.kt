package unnamed

import androidx.compose.runtime.MutableState

/**
 * Triggers the refresh once on the initial load.
 */
class InitialLoadRefreshAction(
    private val isInitialLoad: MutableState<Boolean>,
    private val onRefresh: () -> Unit,
) {
    suspend fun run() {
        if (isInitialLoad.value) {
            onRefresh.invoke()
            // The flag is cleared only after onRefresh returns. If it throws, the next run tries
            // again.
            isInitialLoad.value = false
        }
    }
}

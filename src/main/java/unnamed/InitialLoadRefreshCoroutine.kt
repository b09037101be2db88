/*
 * Runs onRefresh once, then sets isInitialLoad true so later calls skip it.
 */
package unnamed

import androidx.compose.runtime.MutableState

suspend fun InitialLoadRefreshCoroutine(isInitialLoad: MutableState<Boolean>, onRefresh: () -> Unit) {
    val initialLoadDone = isInitialLoad.value
    if (!initialLoadDone) {
        onRefresh()
        isInitialLoad.value = true
    }
}

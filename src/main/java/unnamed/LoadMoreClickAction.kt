/*
 * Runs the load-more callback once, directly in the caller's coroutine.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class LoadMoreClickAction(private val onLoadMoreClick: () -> Unit) {

    suspend fun run(scope: CoroutineScope) {
        onLoadMoreClick()
    }
}

/*
 * Captures a list state, item index and offset; invoking jumps the list straight to that item,
 * ignoring the scope.
 */
package unnamed

import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.lazy.LazyListState

internal class ScrollToCoroutine(private val state: LazyListState, private val index: Int, private val scrollOffset: Int) {
    suspend operator fun invoke(scope: ScrollScope) {
        state.scrollToItem(index, scrollOffset)
    }
}

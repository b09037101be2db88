/*
 * Advances a pager one page at a time while its lifecycle is at least STARTED, waiting out each
 * user drag and then the interval before every step; it returns immediately when disabled.
 */
package unnamed

import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import androidx.compose.runtime.snapshotFlow
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State

suspend fun autoScrollEffect(
	enabled: Boolean,
	lifecycleOwner: LifecycleOwner,
	pagerState: PagerState,
	interval: Long,
	isDragged: State<Boolean>,
	currentAnimationSpec: State<AnimationSpec<Float>>
) {
	if(enabled) {
		// The block is cancelled below STARTED and rerun from the top on each return.
		lifecycleOwner.lifecycle.repeatOnLifecycle(LifecycleState.STARTED) {
			// If the user moved the page and the offset settled to a non-zero offset, reset it to 0
			if (pagerState.currentPageOffsetFraction != 0f) {
				pagerState.scrollToPage(pagerState.currentPage)
			}
			// Wait until the user stops dragging
			snapshotFlow { isDragged.value }.first { !it }
			delay(interval)
			while (true) {
				if (!isDragged.value) {
					// Joining the launched animation makes the next wait start only after the
					// scroll ends.
					launch {
						pagerState.animateScrollToPage(
							pagerState.currentPage + 1,
							animationSpec = currentAnimationSpec.value
						)
					}.join()
				}
				snapshotFlow { isDragged.value }.first { !it }
				delay(interval)
			}
		}
	}
}

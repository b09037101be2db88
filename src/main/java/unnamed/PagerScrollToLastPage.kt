/*
 * Animates the pager from its current page to the one before it, using the caller's animation
 * spec.
 */
package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.pager.PagerState

internal suspend fun PagerState.scrollToPreviousPage(
    scrollAnimationSpec: AnimationSpec<Float>,
) {
    animateScrollToPage(
        page = currentPage - 1,
        animationSpec = scrollAnimationSpec,
    )
}

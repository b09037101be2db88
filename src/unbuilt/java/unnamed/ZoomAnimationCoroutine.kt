/*
 * Drives a single spring animation of a progress fraction from 0 to 1 with medium-low stiffness.
 * Each frame's value and velocity go to a ZoomStep built from the start and target scale, offset
 * and drag values, and run suspends until the spring settles.
 */
package unnamed

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.spring
import androidx.compose.ui.unit.IntOffset

/**
 * Animates a progress value from 0 to 1 with a spring and applies each step
 * to the [animatable] through [ZoomStep].
 */
class ZoomAnimationCoroutine(
    private val animatable: MagnifierAnimatable,
    private val fromScale: Float,
    private val targetScale: Float,
    private val fromOffset: IntOffset,
    private val targetOffset: IntOffset,
    private val fromDrag: IntOffset
) {
    suspend fun run() {
        animate(
            initialValue = 0f,
            targetValue = 1f,
            animationSpec = spring(
                stiffness = Spring.StiffnessMediumLow
            ),
            block = ZoomStep(
                animatable,
                fromScale,
                targetScale,
                fromOffset,
                targetOffset,
                fromDrag
            )
        )
    }
}

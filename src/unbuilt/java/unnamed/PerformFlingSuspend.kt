/*
 * Runs a decay fling on a scroll and returns the velocity left when the fling stops. A starting
 * speed of 1 or less is returned unchanged without animating.
 */
package unnamed

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.animateDecay
import androidx.compose.foundation.gestures.DefaultFlingBehavior
import androidx.compose.foundation.gestures.ScrollScope
import java.util.concurrent.CancellationException

suspend fun performFlingSuspend(
    initialVelocity: Float,
    behavior: DefaultFlingBehavior,
    scrollScope: ScrollScope,
): Float {
    if (Math.abs(initialVelocity) > 1f) {
        var velocityLeft = initialVelocity
        var offset = 0f
        val animation = AnimationState(0f, initialVelocity)
        try {
            val flingDecay = behavior.flingDecay
            animation.animateDecay(flingDecay, sequentialAnimation = false) {
                // value is the total distance travelled since the start, so each frame scrolls
                // only the change since the last frame; for example, value 30 after offset 18
                // scrolls by 12.
                val delta = value - offset
                val consumed = scrollScope.scrollBy(delta)
                offset = value
                velocityLeft = velocity
                // stop once the scroll can no longer follow the animation
                if (Math.abs(delta - consumed) > 0.5f) cancelAnimation()
            }
        } catch (c: CancellationException) {
            // When the fling is cancelled, the remaining velocity is read from the animation state
            // instead of the last frame callback.
            velocityLeft = animation.velocity
        }
        return velocityLeft
    }
    return initialVelocity
}

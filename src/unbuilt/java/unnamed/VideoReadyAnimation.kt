/*
 * When invoked, animates the Animatable to 1, but only if isVideoReady's value is true at that
 * moment; otherwise it returns immediately.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

class VideoReadyAnimation(
    private val isVideoReady: we5<Boolean>,
    private val animatable: Animatable<Float, AnimationVector1D>
) {
    suspend operator fun invoke() {
        if (isVideoReady.value) {
            animatable.animateTo(1f, nv.a)
        }
    }
}

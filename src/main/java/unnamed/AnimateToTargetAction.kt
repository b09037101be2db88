/*
 * Animates a shared Animatable to one target using a lazily resolved spec. It then reports the
 * settled value to an optional listener.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector

class AnimateToTargetAction<T, V : AnimationVector>(
    private val newTarget: T,
    private val animatable: Animatable<T, V>,
    private val animSpec: Lazy<AnimationSpec<T>>,
    private val listener: Lazy<((T) -> Unit)?>,
) {

    suspend fun run() {
        // If the target is unchanged, it returns early, and neither the spec nor the listener is
        // resolved.
        if (newTarget == animatable.targetValue) {
            return
        }

        animatable.animateTo(
            targetValue = newTarget,
            animationSpec = animSpec.value
        )

        // If a newer animation cancels this one, animateTo throws, so this line is skipped.
        listener.value?.invoke(animatable.value)
    }
}

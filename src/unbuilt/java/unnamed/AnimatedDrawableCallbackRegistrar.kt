/*
 * Registers a DrawableAnimationCallback built from onStart and onEnd on the drawable; register()
 * casts it to AnimatedImageDrawable, so other drawable types throw.
 */
package unnamed

import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable

private class AnimatedDrawableCallbackRegistrar(
    private val baseDrawable: Drawable,
    private val onStart: () -> Unit,
    private val onEnd: () -> Unit,
) {
    fun register() {
        (baseDrawable as AnimatedImageDrawable).registerAnimationCallback(
            DrawableAnimationCallback(onStart, onEnd)
        )
    }
}

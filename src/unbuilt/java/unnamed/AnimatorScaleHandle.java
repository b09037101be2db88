/*
 * Keeps a scale-change callback and the listener registered for it; unregister removes that
 * listener from ValueAnimator's static duration-scale listeners, clears the field and reports
 * whether removal happened.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class AnimatorScaleHandle {
   public final ScaleChangeCallback callback;
   public ValueAnimatorListener listener;

   public AnimatorScaleHandle(ScaleChangeCallback callback) {
      this.callback = callback;
   }

   public final boolean unregister() {
      boolean removed = ValueAnimator.unregisterDurationScaleChangeListener(this.listener);
      this.listener = null;
      return removed;
   }
}

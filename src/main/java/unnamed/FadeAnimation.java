/*
 * Computes a time-based alpha for a fade: zero before the start, a fade-in ramp up to 0.5, then an
 * optional second ramp.
 */
package unnamed;

import androidx.core.math.MathUtils;

public final class FadeAnimation {
    public long stopTime;
    public long startTime;
    public long secondPhaseStart;
    public short repeatCount;
    public short fadeInDuration;
    public int secondPhaseDuration;
    public float secondPhaseLevel;
    public float initialValue;
    public float finalValue;

    public final float alphaAt(long timeMs) {
        if (timeMs < this.startTime) {
            return 0.0f;
        }
        long phaseStart = this.secondPhaseStart;
        if (phaseStart >= 0 && timeMs >= phaseStart) {
            float startPart = this.secondPhaseLevel;
            // The second phase begins at 1 - secondPhaseLevel and rises to 1. For example, a level
            // of 0.4 at half progress gives 0.5 * 0.4 + 0.6 = 0.8.
            return MathUtils.clamp(((float) (timeMs - phaseStart)) / this.secondPhaseDuration, 0.0f, 1.0f) * startPart
                + (1.0f - startPart);
        }
        return MathUtils.clamp(((float) (timeMs - this.startTime)) / this.fadeInDuration, 0.0f, 1.0f) * 0.5f;
    }
}

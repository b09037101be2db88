/*
 * Interpolator that drives an EdgeMotion curve set up by start, and reports progress and
 * interpolated values from whichever curve is current.
 */
package unnamed;

public final class EdgeInterpolator extends ValueInterpolator {
   public final EdgeMotion edge = new EdgeMotion();
   public InterpolatorCurve baseInterpolator;
   public MotionCurve current;

   public EdgeInterpolator() {
      this.edge.reversed = false;
      this.current = this.edge;
   }

   @Override
   public final float getProgressValue() {
      return this.current.getValue();
   }

   public final void start(
      float startValue, float endValue, float acceleration, float topSpeed, float slowDownPosition, float expectDuration
   ) {
      EdgeMotion motion = this.edge;
      this.current = motion;
      motion.startValue = startValue;
      // A falling range is configured with negated acceleration and a positive distance: start 10
      // and end 4 give reversed true, distance 6 and acceleration -a. configure takes topSpeed
      // last, after expectDuration.
      boolean reversed = startValue > endValue;

      motion.reversed = reversed;
      if (reversed) {
         motion.configure(-acceleration, startValue - endValue, slowDownPosition, expectDuration, topSpeed);
      } else {
         motion.configure(acceleration, endValue - startValue, slowDownPosition, expectDuration, topSpeed);
      }
   }

   @Override
   public final float getInterpolation(float input) {
      return this.current.getInterpolation(input);
   }
}

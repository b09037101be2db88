/*
 * One drawing function with two modes chosen by type: 0 from the RefreshController constructor, 1
 * from the MagnifierAnimatable one. invoke treats its argument as a DrawingScope. It fills a
 * rectangle using the stored long as color with a computed alpha, then returns UnitValue.INSTANCE.
 */
package unnamed;

public final class ValueTransitionAction implements UnaryFunction {
    public final byte type;
    public final long time;
    public final Object payload;

    public ValueTransitionAction(long time, RefreshController refreshController) {
        this.type = 0;
        this.time = time;
        this.payload = refreshController;
    }

    public ValueTransitionAction(MagnifierAnimatable magnifierAnimatable, long time) {
        this.type = 1;
        this.payload = magnifierAnimatable;
        this.time = time;
    }

    @Override
    public final Object invoke(Object object) {
        byte type = this.type;
        UnitValue unit = UnitValue.INSTANCE;
        long time = this.time;
        Object payload = this.payload;
        switch(type) {
            case 0: {
                RefreshController refreshController = (RefreshController)payload;
                DrawingScope scope = (DrawingScope)object;
                scope.getClass();
                // Alpha is the controller's current value times 0.2, so 1.0 gives 0.2.
                DrawingScope.drawRect(scope, ColorValues.copyWithAlpha(time, ((Number)refreshController.currentValue()).floatValue() * 0.2f), 0L, 126);
                return unit;
            }
            default: {
                MagnifierAnimatable magnifierAnimatable = (MagnifierAnimatable)payload;
                DrawingScope scope = (DrawingScope)object;
                scope.getClass();
                float strength = magnifierAnimatable.scaleFactor.getFloat() * 0.7f;
                long velocity = magnifierAnimatable.getVelocity();
                float radius = magnifierAnimatable.radius;
                // Faster motion fades the fill: fade is speed over radius clamped to 0..1, and
                // zero for a non-positive radius. scaleFactor 1, speed 50 and radius 100 give fade
                // 0.5 and alpha 0.35.
                float fade = !(radius <= 0.0f) ? MathUtils.coerceIn(PackedOffset.getDistance(velocity) / radius, 0.0f, 1.0f) : 0.0f;
                long color = ColorValues.copyWithAlpha(time, (1.0f - fade) * strength);
                DrawingScope.drawRect(scope, color, 0L, 126);
                return unit;
            }
        }
    }
}

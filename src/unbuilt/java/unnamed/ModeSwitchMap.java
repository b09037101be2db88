/*
 * Builds a lookup table from each MotionKind ordinal to a 1-based case number, from DefaultSpatial
 * as 1 through SlowEffects as 6, for use by switch statements. Each assignment is wrapped so that
 * a constant missing at run time is skipped and its slot stays 0.
 */
package unnamed;

public abstract class ModeSwitchMap {
    public static final int[] $SwitchMap$unnamed$MotionKind;

    static {
        int[] map = new int[MotionKind.values().length];
        try {
            map[MotionKind.DefaultSpatial.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[MotionKind.FastSpatial.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[MotionKind.SlowSpatial.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[MotionKind.DefaultEffects.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[MotionKind.FastEffects.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[MotionKind.SlowEffects.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$MotionKind = map;
    }
}

/*
 * Maps each listed ContentState constant's ordinal to a case number 1–5 for switch statements. Any
 * constant not listed stays 0.
 */
package unnamed;

public abstract class ContentStateSwitchMap {
    public static final int[] $SwitchMap$unnamed$ContentState;

    static {
        int[] map = new int[ContentState.values().length];
        // Each lookup sits in its own try block, so a constant missing at runtime leaves its slot
        // at 0 instead of failing class initialization.
        try {
            map[ContentState.DEFAULT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ContentState.LOADING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ContentState.ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[ContentState.SEE_MORE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[ContentState.SKELETON.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ContentState = map;
    }
}

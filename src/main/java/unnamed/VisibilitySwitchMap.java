package unnamed;

import androidx.compose.animation.EnterExitState;

public abstract class VisibilitySwitchMap {
    public static final int[] $SwitchMap$androidx$compose$animation$EnterExitState;

    static {
        // Maps each EnterExitState ordinal to a 1-based case number. Unlisted or missing
        // constants leave slot 0.
        int[] map = new int[EnterExitState.values().length];
        try {
            map[EnterExitState.Visible.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[EnterExitState.PreEnter.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[EnterExitState.PostExit.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$compose$animation$EnterExitState = map;
    }
}

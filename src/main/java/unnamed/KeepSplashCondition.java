package unnamed;

import androidx.core.splashscreen.SplashScreen;

import kotlin.jvm.internal.Ref;

/**
 * Keeps the splash on screen while the flag is set.
 */
public final class KeepSplashCondition implements SplashScreen.KeepOnScreenCondition {
    private final Ref.BooleanRef keepSplash;

    public KeepSplashCondition(Ref.BooleanRef keepSplash, byte kind) {
        this.keepSplash = keepSplash;
    }

    @Override
    public boolean shouldKeepOnScreen() {
        return keepSplash.element;
    }
}

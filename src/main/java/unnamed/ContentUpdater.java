/*
 * Serves as a recompose lambda. Each call renders MainActivity's content again with the activity,
 * nav controller and flags it captured, and it ignores the changed value it is given.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import com.valdavel.news.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposes MainActivity.renderContent with the same nav controller and flags.
 */
public final class ContentUpdater implements Function2<Composer, Integer, Unit> {
    private final MainActivity activity;
    private final NavHostController navController;
    private final int flags;

    public ContentUpdater(MainActivity activity, NavHostController navController, int flags, byte kind) {
        this.activity = activity;
        this.navController = navController;
        this.flags = flags;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // The lowest bit is set on the saved flags before updateChangedFlags, so every recompose
        // passes the same adjusted flags whatever value changed holds.
        activity.renderContent(navController, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}

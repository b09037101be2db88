/*
 * Compose body for MainActivity's root. Each time it runs, it keeps one nav controller across
 * recompositions and lets the activity draw its screens with it. Once that composition is applied,
 * it sets the shared contentReady state to true.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.navigation.Navigator;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostControllerKt;

import com.valdavel.news.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * MainActivity's root content: remembers the nav controller, renders the activity's content with it and, once
 * composed, marks the content ready so that the splash goes.
 */
public final class RootContentLambda implements Function2<Composer, Integer, Unit> {
    private final MainActivity activity;
    private final MutableState<Boolean> contentReady;

    public RootContentLambda(MainActivity activity, MutableState<Boolean> contentReady, byte kind) {
        this.activity = activity;
        this.contentReady = contentReady;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // The body is skipped only when the low two change bits equal 2, meaning no input changed,
        // and the composer allows skipping; skipToGroupEnd then keeps the earlier output.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            NavHostController navController = NavHostControllerKt.rememberNavController(new Navigator[0], composer, 0);
            activity.renderContent(navController, composer, 0);
            // SideEffect runs after each applied composition, so the flag is set again on every
            // recomposition; it only ever moves to true.
            EffectsKt.SideEffect(() -> {
                contentReady.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

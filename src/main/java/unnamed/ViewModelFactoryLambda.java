package unnamed;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

/**
 * The producers of an activity's view model (by viewModels()): 0 the factory, 1 the store, 2 the creation extras.
 */
public final class ViewModelFactoryLambda implements Function0 {
    private final ComponentActivity activity;
    private final byte kind;

    public ViewModelFactoryLambda(ComponentActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}

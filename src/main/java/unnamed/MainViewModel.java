package unnamed;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * MainActivity's view model: the last link the app was opened with, for the Compose content to open.
 */
public final class MainViewModel extends ViewModel {
    public final MutableStateFlow<DeepLink> deepLinks = StateFlowKt.MutableStateFlow(null);
}

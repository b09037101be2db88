package unnamed

import android.app.Activity
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.fullScreenWindowLambda(activity: Activity?, fullScreenView: MutableState<View?>) {
    // Without an activity there is no window, so nothing changes.
    val window = activity?.window ?: return
    val view = window.decorView
    // Controller is picked by SDK level inside WindowInsetsControllerCompat.
    val controller = WindowInsetsControllerCompat(window, view)
    // A set fullScreenView hides the bars and sets the swipe behavior, then returns before show.
    if (fullScreenView.value != null) {
        controller.hide(WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.navigationBars())
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        return
    }
    controller.show(WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.navigationBars())
}

package unnamed

import android.app.Activity
import android.os.Build

internal suspend fun qn1.fullScreenWindowLambda(activity: Activity?, fullScreenView: we5) {
    // Without an activity there is no window, so nothing changes.
    val window = activity?.window ?: return
    val view = window.decorView
    val insetsHelper = lk5(view)
    // Controller is picked by SDK level: 35 and up, 30–34, below 30.
    val controller = if (Build.VERSION.SDK_INT >= 35) {
        vm9(window, insetsHelper)
    } else if (Build.VERSION.SDK_INT >= 30) {
        um9(window, insetsHelper)
    } else {
        tm9(window, insetsHelper)
    }
    // A set fullScreenView takes f and k, then returns before l.
    if (fullScreenView.value != null) {
        controller.f(3)
        controller.k()
        return
    }
    controller.l(3)
}

/*
 * Sets the activity's requested orientation from two shared Compose states. It allows
 * sensor-driven rotation only while a full-screen view is shown and rotation is allowed, and
 * forces portrait otherwise; a null activity makes the call do nothing.
 */
package unnamed

import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.View
import androidx.compose.runtime.MutableState

class FullScreenOrientationCoroutine(
    private val fullScreenView: MutableState<View?>,
    private val activity: Activity?,
    private val isOrientationAllow: MutableState<Boolean>,
) {
    suspend fun run() {
        if (fullScreenView.value != null) {
            activity?.requestedOrientation = if (isOrientationAllow.value) {
                ActivityInfo.SCREEN_ORIENTATION_SENSOR
            } else {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        } else {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }
}

/*
 * Handles the video player's fullscreen callbacks by adding the fullscreen view supplied by the
 * player straight onto the activity window's decor view. It also records that view in shared
 * Compose state. Entering copies the inline player's keep-screen-on flag and can let the
 * orientation follow the sensor. Exiting removes the recorded view, clears the state and requests
 * portrait. Both callbacks return early when there is no activity, no window or no ViewGroup decor
 * view. Exit therefore only removes a view that an earlier enter recorded.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.compose.runtime.MutableState;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import kotlin.jvm.functions.Function0;

public final class FullscreenHelper implements FullscreenListener {
    public final Activity activity;
    public final YouTubePlayerView playerView;
    public final MutableState fullscreenViewState;
    public final MutableState lockOrientation;

    public FullscreenHelper(Activity activity, YouTubePlayerView youTubePlayerView, MutableState fullscreenViewState, MutableState lockOrientation) {
        this.activity = activity;
        this.playerView = youTubePlayerView;
        this.fullscreenViewState = fullscreenViewState;
        this.lockOrientation = lockOrientation;
    }

    @Override
    public final void onEnterFullscreen(View view, Function0 exitAction) {
        View decorView;
        ViewGroup viewGroup;
        Window window;
        Activity activity = this.activity;
        if (activity != null && (window = activity.getWindow()) != null) {
            decorView = window.getDecorView();
        } else {
            decorView = null;
        }
        // The decor view must be a ViewGroup to host the child; anything else ends the callback
        // before any state or orientation change.
        viewGroup = decorView instanceof ViewGroup ? (ViewGroup) decorView : null;
        if (viewGroup == null) {
            return;
        }
        viewGroup.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Stored so onExitFullscreen can find and remove this exact view later.
        this.fullscreenViewState.setValue(view);
        view.setKeepScreenOn(this.playerView.getKeepScreenOn());
        if (((Boolean) this.lockOrientation.getValue()).booleanValue()) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
    }

    @Override
    public final void onExitFullscreen() {
        View decorView;
        ViewGroup viewGroup;
        Window window;
        Activity activity = this.activity;
        if (activity != null && (window = activity.getWindow()) != null) {
            decorView = window.getDecorView();
        } else {
            decorView = null;
        }
        viewGroup = decorView instanceof ViewGroup ? (ViewGroup) decorView : null;
        if (viewGroup == null) {
            return;
        }
        // A null state, for example an exit with no earlier enter, skips the removal but still
        // clears the state and resets the orientation.
        View view = (View) this.fullscreenViewState.getValue();
        if (view != null) {
            viewGroup.removeView(view);
        }
        this.fullscreenViewState.setValue(null);
        // Portrait is requested whether or not lockOrientation was set on entry.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}

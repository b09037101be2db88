/*
 * Sets up a YouTubePlayerView by hand once it is supplied. invoke builds a PlayerCallback from the
 * captured holders and the view, plus a FullscreenHelper tied to the activity. It also assembles a
 * JSON parameter set through CanvasHandle from the current player options and mute setting. If the
 * view's c flag is set, it calls failState and returns null. Otherwise it passes the callback and
 * params to b.a, then registers the helper in a.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import org.json.JSONObject;

public final class YouTubePlayerInitializer implements SuspendFunction1 {
  public final Context context;
  public final ValueHolder videoIdLoader;
  public final ValueHolder lifecycle;
  public final ValueHolder playbackListener;
  public final ScrollHeightState webResources;
  public final ValueHolder playerState;
  public final ValueHolder playerOptions;
  public final ValueHolder fullscreen;
  public final ValueHolder visibility;
  public final LifecycleOwner jsonBuilder;
  public final ValueHolder videoSource;
  public final Activity activity;
  public final ValueHolder eventListener;
  public final ValueHolder muteSetting;

  public YouTubePlayerInitializer(
      Context context,
      ValueHolder videoIdLoader,
      ValueHolder lifecycle,
      ValueHolder playbackListener,
      ScrollHeightState webResources,
      ValueHolder playerState,
      ValueHolder playerOptions,
      ValueHolder fullscreen,
      ValueHolder visibility,
      LifecycleOwner jsonBuilder,
      ValueHolder videoSource,
      Activity activity,
      ValueHolder eventListener,
      ValueHolder muteSetting) {
    this.context = context;
    this.videoIdLoader = videoIdLoader;
    this.lifecycle = lifecycle;
    this.playbackListener = playbackListener;
    this.webResources = webResources;
    this.playerState = playerState;
    this.playerOptions = playerOptions;
    this.fullscreen = fullscreen;
    this.visibility = visibility;
    this.jsonBuilder = jsonBuilder;
    this.videoSource = videoSource;
    this.activity = activity;
    this.eventListener = eventListener;
    this.muteSetting = muteSetting;
  }

  @Override
  public final Object invoke(Object obj) {
    YouTubePlayerView youTubePlayerView = (YouTubePlayerView) obj;
    // A null view throws NullPointerException here, before any helper is built.
    youTubePlayerView.getClass();
    ValueHolder playerOptions = this.playerOptions;
    ValueHolder videoSource = this.videoSource;
    PlayerCallback playerCallback =
        new PlayerCallback(
            this.videoIdLoader,
            this.lifecycle,
            this.playbackListener,
            this.webResources,
            this.playerState,
            playerOptions,
            this.fullscreen,
            this.visibility,
            youTubePlayerView,
            this.jsonBuilder,
            videoSource);
    FullscreenHelper fullscreenHelper =
        new FullscreenHelper(this.activity, youTubePlayerView, videoSource, this.eventListener);
    CanvasHandle canvasHandle = new CanvasHandle(this.context);
    // Each put takes the integer first and the key second; booleans become 1 or 0, so shown
    // controls give controls=1.
    canvasHandle.put(
        ((PlayerControls) playerOptions.getValue()).showControls ? 1 : 0, "controls");
    // These three keys get constant values whatever the options say.
    canvasHandle.put(0, "rel");
    canvasHandle.put(3, "iv_load_policy");
    canvasHandle.put(1, "cc_load_policy");
    canvasHandle.put(((PlayerControls) playerOptions.getValue()).fullscreenEnabled ? 1 : 0, "fs");
    // Options and mute are read from the holders when invoke runs, not when this object was
    // constructed.
    canvasHandle.put(((Boolean) this.muteSetting.getValue()).booleanValue() ? 1 : 0, "mute");
    PlayerParams playerParams =
        new PlayerParams((JSONObject) canvasHandle.json, (byte) 24);
    // When c is true, failState is called and invoke returns null, so neither the callback nor the
    // helper is attached.
    if (youTubePlayerView.c) {
      CoroutineErrors.failState("YouTubePlayerView: If you want to initialize this view manually, you need to set 'enableAutomaticInitialization' to false.");
      return null;
    } else {
      // The callback and params go to b.a with false and null; the helper is added to a only after
      // that call.
      youTubePlayerView.b.a(playerCallback, false, playerParams, null);
      youTubePlayerView.a.add(fullscreenHelper);
      return Unit.INSTANCE;
    }
  }
}

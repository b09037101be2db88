package player;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerTracker;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * Controls one YouTube video shown in the app's player frame (VideoFrameLayout): its view, the player once the
 * view has one ready, whether it plays, and whether it is shown full screen.
 */
public class PlayerController {
    /** The view the video plays in; VideoFrameLayout holds it. */
    public final YouTubePlayerView playerView;
    private final YouTubePlayerTracker tracker = new YouTubePlayerTracker();
    private YouTubePlayer youTubePlayer;
    private boolean fullScreen;

    /** Loads the video of this YouTube id as soon as the view's player is ready. */
    public PlayerController(YouTubePlayerView playerView, String videoId) {
        this.playerView = playerView;
        playerView.getYouTubePlayerWhenReady(player -> {
            youTubePlayer = player;
            player.addListener(tracker);
            player.loadVideo(videoId, 0f);
        });
    }

    /** Full screen, the video fills the screen; inline, it keeps its 16:9 height. */
    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        if (fullScreen) {
            playerView.matchParent();
        } else {
            playerView.wrapContent();
        }
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public boolean isPlaying() {
        return tracker.getState() == PlayerConstants.PlayerState.PLAYING;
    }

    /** Until the player is ready there is nothing to play or pause. */
    public void play() {
        if (youTubePlayer != null) {
            youTubePlayer.play();
        }
    }

    public void pause() {
        if (youTubePlayer != null) {
            youTubePlayer.pause();
        }
    }
}

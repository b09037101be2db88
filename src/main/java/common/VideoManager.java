package common;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdavel.news.core.ui.widgets.VideoFrameLayout;

import config.AppSettings;
import databinding.ActivityAppBinding;
import player.PlayerController;

/**
 * Moves the app's video frame (VideoFrameLayout) into and out of the main screen's full-screen container and
 * puts back what full screen changed. TVBSActivity hands it its binding in onCreate.
 */
public class VideoManager {
    private static VideoManager instance;

    /** The main screen's binding: its fullscreenContainer takes the frame, its bottomNavigation hides meanwhile. */
    public ActivityAppBinding binding;
    private Activity activity;
    private FragmentManager fragmentManager;

    /** The inline player view the frame left for full screen; shown again on restore. */
    private View inlinePlayerView;
    private boolean wasPlaying;
    private int bottomNavigationVisibility = View.VISIBLE;
    /** On large screens the frame goes back to the exact place it left. */
    private ViewGroup largeParent;
    private int largeIndex;
    private ViewGroup.LayoutParams largeParams;

    /** A list or live item that plays a video inline; playerView is its player view. */
    public static class VideoHolder extends RecyclerView.ViewHolder {
        public final View playerView;

        public VideoHolder(@NonNull View itemView, View playerView) {
            super(itemView);
            this.playerView = playerView;
        }
    }

    public static synchronized VideoManager getInstance() {
        if (instance == null) {
            instance = new VideoManager();
        }
        return instance;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void setBinding(ActivityAppBinding binding) {
        this.binding = binding;
    }

    /** Pauses the video in the frame; the frame and its video stay where they are. */
    public void stopVideo() {
        PlayerController player = VideoFrameLayout.getInstance() == null ? null : VideoFrameLayout.getInstance().player;
        if (player != null) {
            player.pause();
        }
    }

    /** The inline live video goes full screen: leaving it returns the frame to the live container. */
    public void moveLivePlayer(View playerView) {
        AppSettings.inlineLivePlaying = true;
        leaveInline(playerView);
    }

    /** A list video goes full screen: leaving it returns the frame to the list container. */
    public void moveListPlayer(View playerView) {
        AppSettings.inlineLivePlaying = false;
        leaveInline(playerView);
    }

    private void leaveInline(View playerView) {
        inlinePlayerView = playerView;
        // Invisible, not gone: the item keeps its height while the video is away.
        playerView.setVisibility(View.INVISIBLE);
        wasPlaying = VideoFrameLayout.getInstance().player.isPlaying();
    }

    /** Small screens: the caller has taken the frame out of its inline container. */
    public void enterFullScreen() {
        showFullScreen(VideoFrameLayout.getInstance());
    }

    /** Large screens: the frame is taken from its place here, and exitLargeFullScreen puts it back there. */
    public void enterLargeFullScreen() {
        VideoFrameLayout frame = VideoFrameLayout.getInstance();
        largeParent = (ViewGroup) frame.getParent();
        if (largeParent != null) {
            largeIndex = largeParent.indexOfChild(frame);
            largeParams = frame.getLayoutParams();
            largeParent.removeView(frame);
        }
        wasPlaying = frame.player.isPlaying();
        showFullScreen(frame);
    }

    public void exitLargeFullScreen() {
        VideoFrameLayout frame = VideoFrameLayout.getInstance();
        binding.fullscreenContainer.removeView(frame);
        if (largeParent != null) {
            largeParent.addView(frame, largeIndex, largeParams);
            largeParent = null;
        }
        restore();
    }

    private void showFullScreen(VideoFrameLayout frame) {
        bottomNavigationVisibility = binding.bottomNavigation.getVisibility();
        binding.fullscreenContainer.addView(frame, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        binding.fullscreenContainer.setVisibility(View.VISIBLE);
        binding.bottomNavigation.setVisibility(View.GONE);
        frame.player.setFullScreen(true);
    }

    /**
     * After full screen, once the frame is back in its container: the screen looks as before full screen, and a
     * video that was playing plays on.
     */
    public void restore() {
        binding.fullscreenContainer.setVisibility(View.GONE);
        binding.bottomNavigation.setVisibility(bottomNavigationVisibility);
        if (inlinePlayerView != null) {
            inlinePlayerView.setVisibility(View.VISIBLE);
            inlinePlayerView = null;
        }
        PlayerController player = VideoFrameLayout.getInstance().player;
        if (player != null && wasPlaying) {
            player.play();
        }
    }

    /** The small (inline) video is hidden and paused; VideoFrameLayout.reattach shows it again. */
    public void hideSmallVideo() {
        VideoFrameLayout frame = VideoFrameLayout.getInstance();
        if (frame != null) {
            stopVideo();
            frame.setVisibility(View.GONE);
        }
    }
}

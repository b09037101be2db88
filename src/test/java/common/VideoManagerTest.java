/*
 * Builds an activity with the activity_tvbs layout, registers it and its binding with the
 * VideoManager singleton, and moves one inline video frame in and out of the fullscreen container.
 * It checks what the manager hides and then restores. Around the manager calls, the test performs
 * the surrounding screen's own steps itself: detaching the frame, resetting the player and
 * reattaching. So only the placement and visibility changes are the manager's.
 * AppSettings.listHolder and listContainer are static fields set by the test, and the @After
 * method clears them for later tests.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.valdavel.news.R;
import com.valdavel.news.core.ui.widgets.VideoFrameLayout;

import config.AppSettings;
import databinding.ActivityAppBinding;
import player.PlayerController;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoManagerTest {
    @After
    public void clearVideoState() {
        AppSettings.listHolder = null;
        AppSettings.listContainer = null;
    }

    @Test
    public void fullScreenTakesTheFrameFromItsItemAndPutsBackWhatItChanged() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Material widgets need a MaterialComponents theme, so one is set before the layout is
        // inflated.
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        // Inflating through DataBindingUtil gives the binding fields, such as fullscreenContainer
        // and bottomNavigation, that the manager and the asserts use.
        ActivityAppBinding binding = DataBindingUtil.setContentView(activity, R.layout.activity_tvbs);
        VideoManager manager = VideoManager.getInstance();
        manager.setActivity(activity);
        manager.setBinding(binding);

        // A list item plays a video inline: its container holds the frame, the frame the YouTube view.
        VideoFrameLayout frame = new VideoFrameLayout(activity);
        frame.player = new PlayerController(new YouTubePlayerView(activity), "M7lc1UVf-VE");
        FrameLayout item = new FrameLayout(activity);
        View slot = new View(activity);
        FrameLayout container = new FrameLayout(activity);
        item.addView(slot);
        item.addView(container);
        ((ViewGroup) activity.findViewById(R.id.container)).addView(item);
        container.addView(frame);
        frame.reattach();
        // The holder pairs the item with its slot view; the slot is what entering full screen
        // makes INVISIBLE and restore shows again.
        AppSettings.listHolder = new VideoManager.VideoHolder(item, slot);
        AppSettings.listContainer = container;

        // In, as TVBSActivity.enterFullscreenMode does it on a small screen.
        manager.moveListPlayer(AppSettings.listHolder.playerView);
        AppSettings.listContainer.removeView(frame);
        manager.enterFullScreen();
        assertSame(binding.fullscreenContainer, frame.getParent());
        assertEquals(View.VISIBLE, binding.fullscreenContainer.getVisibility());
        assertEquals(View.GONE, binding.bottomNavigation.getVisibility());
        assertEquals(View.INVISIBLE, slot.getVisibility());
        assertTrue(frame.player.isFullScreen());
        assertFalse(AppSettings.inlineLivePlaying);

        // Out, as exitFullscreenMode does it: the frame is back in the item with its video, the screen as before.
        frame.player.setFullScreen(false);
        manager.binding.fullscreenContainer.removeView(frame);
        AppSettings.listContainer.removeView(frame);
        AppSettings.resetPlayer();
        AppSettings.listContainer.addView(frame);
        frame.reattach();
        manager.restore();
        assertSame(container, frame.getParent());
        // reattach puts the YouTube view back inside the frame.
        assertSame(frame, frame.player.playerView.getParent());
        assertEquals(View.GONE, binding.fullscreenContainer.getVisibility());
        assertEquals(View.VISIBLE, binding.bottomNavigation.getVisibility());
        assertEquals(View.VISIBLE, slot.getVisibility());
        assertFalse(frame.player.isFullScreen());

        // Large screens, on a content page (bottom navigation hidden): the frame returns to its own place, and
        // the navigation stays hidden.
        container.addView(new View(activity));
        binding.bottomNavigation.setVisibility(View.GONE);
        manager.enterLargeFullScreen();
        assertSame(binding.fullscreenContainer, frame.getParent());
        frame.player.setFullScreen(false);
        manager.exitLargeFullScreen();
        assertEquals(0, container.indexOfChild(frame));
        // The navigation was GONE before entry, so it stays GONE after exit.
        assertEquals(View.GONE, binding.bottomNavigation.getVisibility());

        // A hidden small video shows again when the frame is reattached.
        manager.hideSmallVideo();
        // hideSmallVideo sets the frame GONE, and reattach makes it VISIBLE again.
        assertEquals(View.GONE, frame.getVisibility());
        frame.reattach();
        assertEquals(View.VISIBLE, frame.getVisibility());
    }
}

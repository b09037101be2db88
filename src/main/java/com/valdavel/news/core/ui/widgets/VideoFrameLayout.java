package com.valdavel.news.core.ui.widgets;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import player.PlayerController;

/**
 * The one frame the app plays videos in. It moves between the list or live item that plays a video inline and
 * the main screen's full-screen container; the latest one built (TVBSActivity builds it in onCreate) is the one
 * getInstance returns.
 */
public class VideoFrameLayout extends FrameLayout {
    private static VideoFrameLayout instance;

    /** The video in the frame, null while there is none. */
    public PlayerController player;
    /** The controller of that video's controls: the same PlayerController, which carries both. */
    public PlayerController controller;
    public boolean isFullScreen;

    public VideoFrameLayout(Context context) {
        super(context);
        instance = this;
    }

    public static VideoFrameLayout getInstance() {
        return instance;
    }

    /**
     * After the frame has joined a container again: the player's view goes back into the frame if it has left it,
     * and the frame shows again if it was hidden.
     */
    public void reattach() {
        if (player != null && player.playerView.getParent() != this) {
            if (player.playerView.getParent() != null) {
                ((ViewGroup) player.playerView.getParent()).removeView(player.playerView);
            }
            addView(player.playerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        controller = player;
        setVisibility(VISIBLE);
    }
}

package com.cyratra.android.utils;

import android.view.MotionEvent;

/**
 * Decides, for a unit hosting a web view, whether a gesture is a vertical scroll that the unit
 * takes from the web view (so the page around it scrolls instead); taps and horizontal swipes stay
 * with the web view.
 */
public class TBLVerticalScrollBlocker {
    private static final float TOUCH_SLOP_PX = 8f;
    private float downX;
    private float downY;

    public boolean shouldInterceptVerticalScroll(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(event.getX() - downX);
                float dy = Math.abs(event.getY() - downY);
                return dy > TOUCH_SLOP_PX && dy > dx;
            default:
                return false;
        }
    }
}

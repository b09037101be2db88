package com.cyratra.android;

import com.cyratra.android.listeners.TBLWebListener;

/**
 * Adds ad-close and deeper dive question callbacks with empty defaults, so subclasses override
 * only what they need.
 */
public abstract class TBLWebListenerInternal extends TBLWebListener {
    /**
     * Invoked when the ad close button is clicked.
     */
    public void onAdCloseClick(){}

    /**
     * Invoked when a deeper dive question is sent.
     * @param question The question that was sent.
     */
    public void onDeeperDiveQuestionSent(String question){}
}

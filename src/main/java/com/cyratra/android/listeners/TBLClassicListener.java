package com.cyratra.android.listeners;

/**
 * The publisher's listener of a unit: told when its content loaded or why it did not. Callbacks
 * default to no-ops, so subclasses override only what they need.
 */
public abstract class TBLClassicListener {
    public void onAdReceiveSuccess() {
    }

    public void onAdReceiveFail(String error) {
    }
}

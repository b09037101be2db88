package com.cyratra.android.global_components;

/**
 * Told when the remote configuration has arrived, or why it could not be loaded.
 */
public interface TBLOnReadyListener {
    void onReady();

    void onError(String message);
}

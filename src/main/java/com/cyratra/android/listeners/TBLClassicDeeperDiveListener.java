/*
 * Deeper Dive load and load-failure callbacks, no-ops unless a subclass overrides them.
 */
package com.cyratra.android.listeners;

public abstract class TBLClassicDeeperDiveListener extends TBLClassicListener {
    public void onDeeperDiveLoaded() {
    }

    public void onDeeperDiveLoadFailedWithError(String error) {
    }
}

package com.cyratra.android.listeners;

/**
 * The publisher's listener of an interstitial: its load, click, and the screen's presentation
 * and dismissal. Callbacks default to no-ops.
 */
public abstract class TBLClassicInterstitialListener extends TBLClassicListener {
    public void onInterstitialLoaded() {
    }

    public void interstitialDidFailToLoadAdWithError(String message) {
    }

    public void onInterstitialClicked() {
    }

    public void onInterstitialPresented() {
    }

    public void onInterstitialWillDismiss() {
    }

    public void onInterstitialDismissed() {
    }
}

package com.cyratra.android.listeners;

public abstract class TBLClassicBannerListener extends TBLClassicListener {
    /**
     * The banner's content is loaded and visible.
     */
    public void bannerDidShow() {
    }
}

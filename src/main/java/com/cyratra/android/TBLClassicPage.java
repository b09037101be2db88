package com.cyratra.android;

import android.content.Context;

import com.cyratra.android.listeners.TBLClassicBannerListener;

/**
 * A page of the publisher's app (its URL and type), from which the units shown on it are built.
 * Its units share one fetch manager.
 */
public class TBLClassicPage {
    private final TBLImpl tblImpl;
    private final String pageUrl;
    private final String pageType;
    private final TBLClassicFetchManager fetchManager;

    TBLClassicPage(TBLImpl tblImpl, String pageUrl, String pageType) {
        this.tblImpl = tblImpl;
        this.pageUrl = pageUrl;
        this.pageType = pageType;
        this.fetchManager = new TBLClassicFetchManager(tblImpl.getNetworkManager());
    }

    /**
     * A 320x50 banner for the placement; it shows nothing until fetchContent.
     */
    public TBLClassicUnit buildBanner(Context context, String placement, String mode, TBLClassicBannerListener listener) {
        TBLClassicUnit banner = new TBLClassicBannerUnit(context, tblImpl.getNetworkManager(), tblImpl.loadAndGetConfigManager(), null);
        return banner.setPlacement(placement).setMode(mode).setPageUrl(pageUrl).setPageType(pageType).setTBLClassicListener(listener);
    }
}

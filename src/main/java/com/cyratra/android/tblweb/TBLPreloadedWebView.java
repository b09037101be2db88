package com.cyratra.android.tblweb;

import com.cyratra.android.TBLWebView;

/**
 * TBLPreloadedWebView — a container class holding a preloaded TBLWebView together with the
 * TBLWebViewManager that has been used to create it, and whether loading its resources
 * finished or failed.
 */
public class TBLPreloadedWebView {
    private final TBLWebView mWebView;
    private final TBLWebViewManager mWebViewManager;
    /**
     * Both flags start false, so a freshly wrapped view reads as neither finished nor failed until
     * a setter runs.
     */
    private boolean mDidWebViewFailToLoadResources;
    /**
     * Independent of the failure flag. Nothing here prevents both flags from being true at once.
     */
    private boolean mDidFinishLoadingResources;

    public TBLPreloadedWebView(TBLWebView webView, TBLWebViewManager webViewManager) {
        mWebView = webView;
        mWebViewManager = webViewManager;
    }

    public boolean getDidFinishLoadingResources() {
        return mDidFinishLoadingResources;
    }

    public boolean getDidWebViewFailToLoadResources() {
        return mDidWebViewFailToLoadResources;
    }

    public TBLWebView getPreloadedWebView() {
        return mWebView;
    }

    public TBLWebViewManager getWebViewManager() {
        return mWebViewManager;
    }

    public void setDidFinishLoadingResources(boolean didFinishLoadingResources) {
        mDidFinishLoadingResources = didFinishLoadingResources;
    }

    public void setDidWebViewFailToLoadResources(boolean didWebViewFailToLoadResources) {
        mDidWebViewFailToLoadResources = didWebViewFailToLoadResources;
    }
}

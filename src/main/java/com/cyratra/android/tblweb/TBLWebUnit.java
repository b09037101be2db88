/*
 * Pairs a web view with a bridge manager so callers hold both as one value; the final fields mean
 * neither can be replaced after construction.
 */
package com.cyratra.android.tblweb;

import com.cyratra.android.TBLWebView;

/**
 * A unit's web view with its bridge manager.
 */
public class TBLWebUnit {
    private final TBLWebView webView;
    private final TBLWebViewManager webViewManager;

    public TBLWebUnit(TBLWebView webView, TBLWebViewManager webViewManager) {
        this.webView = webView;
        this.webViewManager = webViewManager;
    }

    public TBLWebView getTBLWebView() {
        return webView;
    }

    public TBLWebViewManager getWebViewManager() {
        return webViewManager;
    }
}

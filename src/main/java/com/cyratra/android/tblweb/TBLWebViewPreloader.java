package com.cyratra.android.tblweb;

import android.content.Context;
import android.os.Looper;

import com.cyratra.android.TBLWebView;

/**
 * Keeps one web view made ahead of time (creating a web view is slow), so a unit that shows its
 * content gets one at once; after handing it out, the next one is made when the main thread is
 * idle.
 */
public class TBLWebViewPreloader {
    private TBLWebView preloaded;

    public TBLWebView obtainWebView(Context context) {
        TBLWebView webView = preloaded;
        preloaded = null;
        if (webView == null || webView.getContext() != context) {
            webView = new TBLWebView(context);
        }
        Looper.myQueue().addIdleHandler(() -> {
            if (preloaded == null) {
                preloaded = new TBLWebView(context);
            }
            return false;
        });
        return webView;
    }
}

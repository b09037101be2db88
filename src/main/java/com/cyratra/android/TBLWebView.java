package com.cyratra.android;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyratra.android.tblweb.TBLMobileLoaderJsManager;

/**
 * The web view a unit shows its widget page in (JavaScript on, for the page's bridge).
 */
public class TBLWebView extends WebView {
    @SuppressLint("SetJavaScriptEnabled")
    public TBLWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient() {
            // The page's loader script comes from the SDK's cache when there is one.
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                TBLMobileLoaderJsManager mobileLoaderJsManager = Taboola.getTBLImpl().getMobileLoaderJsManager();
                return mobileLoaderJsManager != null ? mobileLoaderJsManager.intercept(url) : null;
            }
        });
    }
}

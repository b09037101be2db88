package com.cyratra.android;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebView;

/**
 * The web view a unit shows its widget page in (JavaScript on, for the page's bridge).
 */
public class TBLWebView extends WebView {
    @SuppressLint("SetJavaScriptEnabled")
    public TBLWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
    }
}

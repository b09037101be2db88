package com.cyratra.taboola_adx;

import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

/**
 * A test's AdX plug-in on the class path (the real one is a mediation network's artifact): it
 * records the web views the SDK hands it.
 */
public class TaboolaAdxPlugin {
    public static final List<WebView> configured = new ArrayList<>();

    public void configureWebView(WebView webView, boolean isNetworkEnabled) {
        configured.add(webView);
    }
}

package com.cyratra.android.utils;

import android.os.Build;
import android.webkit.WebSettings;

import com.cyratra.android.TBLWebView;

public class TBLDarkModeUtil {
    /**
     * Lets the web view darken its page in dark mode, and keeps it light otherwise.
     */
    @SuppressWarnings("deprecation")
    public static void enableWebViewDarkMode(boolean darkModeEnabled, TBLWebView webView) {
        WebSettings settings = webView.getSettings();
        if (Build.VERSION.SDK_INT >= 33) {
            settings.setAlgorithmicDarkeningAllowed(darkModeEnabled);
        } else if (Build.VERSION.SDK_INT >= 29) {
            settings.setForceDark(darkModeEnabled ? WebSettings.FORCE_DARK_ON : WebSettings.FORCE_DARK_OFF);
        }
    }
}

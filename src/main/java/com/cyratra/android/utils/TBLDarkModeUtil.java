package com.cyratra.android.utils;

import android.content.Context;
import android.content.res.Configuration;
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
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            settings.setAlgorithmicDarkeningAllowed(darkModeEnabled);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            settings.setForceDark(darkModeEnabled ? WebSettings.FORCE_DARK_ON : WebSettings.FORCE_DARK_OFF);
        }
    }

    /**
     * Whether the context's configuration is in night mode (the app's effective dark mode).
     */
    public static boolean isDarkMode(Context context) {
        int nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return nightMode == Configuration.UI_MODE_NIGHT_YES;
    }
}

/*
 * Saves and reads two strings in one private preferences file; each getter answers null until its
 * value has been saved.
 */
package com.cyratra.android.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's own preferences file: the last remote configuration and the monitor app's
 * zero-implementation override.
 */
public class TBLSharedPrefUtil {
    private static final String PREFS_NAME = "tbl_sdk_prefs";
    private static final String CONFIG_KEY = "remoteConfig";
    private static final String ZERO_IMPL_ANALYZER_OVERRIDE_KEY = "zeroImplAnalyzerOverride";

    /**
     * Each call looks the file up again by name; within a process the platform returns the same
     * instance for the same name.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void saveConfig(Context context, String config) {
        // apply updates memory at once and writes to disk in the background, so a following
        // getConfig already sees the new value.
        prefs(context).edit().putString(CONFIG_KEY, config).apply();
    }

    public static String getConfig(Context context) {
        return prefs(context).getString(CONFIG_KEY, null);
    }

    /**
     * A null value removes the stored override.
     */
    public static void saveZeroImplAnalyzerOverride(Context context, String override) {
        prefs(context).edit().putString(ZERO_IMPL_ANALYZER_OVERRIDE_KEY, override).apply();
    }

    public static String getZeroImplAnalyzerOverride(Context context) {
        return prefs(context).getString(ZERO_IMPL_ANALYZER_OVERRIDE_KEY, null);
    }
}

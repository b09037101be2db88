/*
 * Checks by package lookup whether the SDK monitor app is on the device; TBLMonitorHelper reads
 * this once, when it is built.
 */
package com.cyratra.android.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Finds the SDK's monitor (debug) app on the device.
 */
public class TBLMonitorUtils {
    private static final String SDK_MONITOR_PACKAGE = "com.cyratra.sdkmonitor";

    public static boolean isSdkMonitorInstalled(Context context) {
        try {
            // Flags 0 asks for no extra details; only whether the lookup throws matters.
            context.getPackageManager().getPackageInfo(SDK_MONITOR_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}

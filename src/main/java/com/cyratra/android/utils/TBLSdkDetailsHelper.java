package com.cyratra.android.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class TBLSdkDetailsHelper {
    private static final String TAG = TBLSdkDetailsHelper.class.getSimpleName();

    /**
     * The host app's package info, or null if the package manager does not know it.
     */
    public static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            TBLLogger.e(TAG, "getPackageInfo failed: " + TBLExceptionUtils.getErrorMessage(e));
            return null;
        }
    }
}

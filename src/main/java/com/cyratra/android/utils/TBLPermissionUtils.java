/*
 * Reports whether the app holds a permission by comparing checkSelfPermission with
 * PERMISSION_GRANTED.
 */
package com.cyratra.android.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class TBLPermissionUtils {
    public static boolean isPermissionGranted(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}

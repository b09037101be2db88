/*
 * Asks the package manager for this app's own package info and returns its version name.
 */
package util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Reads the app's own version from the package manager.
 */
public class AppVersionReader {
    private final Context context;

    public AppVersionReader(Context context) {
        this.context = context;
    }

    public String getVersionName() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package manager cannot find this app's own package, an empty string comes
            // back instead of the exception.
            return "";
        }
    }
}

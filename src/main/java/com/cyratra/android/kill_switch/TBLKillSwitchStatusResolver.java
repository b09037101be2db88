/*
 * Picks one status from a feature's configuration for the running SDK version, and an exact
 * version match takes priority over the blanket status.
 */
package com.cyratra.android.kill_switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyratra.android.utils.TBLLogger;

/**
 * Resolves the effective kill switch status for a feature and SDK version.
 */
public final class TBLKillSwitchStatusResolver {
    private static final String TAG = TBLKillSwitchStatusResolver.class.getSimpleName();

    @Nullable
    public Integer getFeatureKillSwitchActiveStatus(@NonNull String featureType, @NonNull TBLKillSwitchConfiguration config, @NonNull String currentSdkVersion) {
        // Check specific versions first
        for (TBLKillSwitchSpecificVersion specificVersion : config.getSpecificVersions()) {
            // Comparison is by exact string, and the first match in list order wins. Example:
            // overrides ("4.0.41",1) and ("4.0.42",0) with all=1 return 0 for "4.0.42", while
            // "4.0.43" falls through to 1.
            if (currentSdkVersion.equals(specificVersion.getVersion())) {
                TBLLogger.d(TAG, "KillSwitch | feature=" + featureType + " | matched `specific` version=" + currentSdkVersion + " status=" + specificVersion.getStatus());
                return specificVersion.getStatus();
            }
        }
        Integer all = config.getAllStatus();
        if (all != null) {
            TBLLogger.d(TAG, "KillSwitch | feature=" + featureType + " | matched `all` status=" + all);
            return all;
        }
        TBLLogger.d(TAG, "KillSwitch | feature=" + featureType + " | no active status for version=" + currentSdkVersion);
        // Null means neither rule applies, and the handler then stores nothing for the feature.
        return null;
    }
}

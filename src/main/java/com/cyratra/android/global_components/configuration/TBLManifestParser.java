/*
 * Resolves the SDK's manifest settings once, in the constructor. A SharedPreferences override,
 * used only when its enabled flag is true, takes precedence over the application's manifest
 * meta-data. Either path builds a TBLManifestConfig whose log level is applied to TBLLogger before
 * its attributes are logged. Missing values fall back to an empty publisher ID, waiting only when
 * an ID exists, and Log.ERROR.
 */
package com.cyratra.android.global_components.configuration;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.cyratra.android.utils.TBLLogger;

public class TBLManifestParser {
    private static final String TAG = "TBLManifestParser";

    /**
     * These keys are public, so the override store is read with the same names that any writer of
     * it uses.
     */
    public static final String OVERRIDE_PREF_NAME_KEY = "taboola_manifest_override";
    public static final String MANIFEST_META_DATA_OVERRIDE_ENABLED_KEY = "manifest_meta_data_override_enabled";
    public static final String OVERRIDE_PUBLISHER_ID_KEY = "override_publisher_id";
    public static final String OVERRIDE_WAIT_FOR_CONFIG_KEY = "override_wait_for_config";
    public static final String OVERRIDE_LOG_LEVEL_KEY = "override_log_level";

    private static final String MANIFEST_KEY_PUBLISHER_ID = "com.cyratra.sdk.PUBLISHER_ID";
    private static final String MANIFEST_KEY_WAIT_FOR_CONFIG = "com.cyratra.sdk.PUBLISHER_WAIT_FOR_CONFIG";
    private static final String MANIFEST_KEY_LOG_LEVEL = "com.cyratra.sdk.LOG_LEVEL";

    private final TBLManifestConfig mConfig;

    public TBLManifestParser(Context context) {
        TBLManifestConfig overrideConfig = getOverrideConfig(context);
        if (overrideConfig != null) {
            mConfig = overrideConfig;
            TBLLogger.d(TAG, "Using manifest override config from SharedPreferences");
        } else {
            mConfig = parseManifestConfig(context);
        }
        // The level is set on TBLLogger before mConfig.log runs.
        TBLLogger.setLogLevel(mConfig.getLogLevel());
        mConfig.log(TAG);
    }

    private Bundle getManifestMetaData(Context context) {
        try {
            ApplicationInfo applicationInfo =
                    context
                            .getPackageManager()
                            .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data; parseManifestConfig and
            // parseLogLevel both treat null as all defaults.
            return applicationInfo.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            // A lookup failure also yields null, so parsing continues with default values instead
            // of throwing.
            TBLLogger.e(TAG, "Failed to read meta-data from manifest", e);
            return null;
        }
    }

    /**
     * Reads override config from SharedPreferences if meta-data override is enabled.
     * Returns null if override is disabled.
     */
    private TBLManifestConfig getOverrideConfig(Context context) {
        SharedPreferences prefs =
                context.getSharedPreferences(OVERRIDE_PREF_NAME_KEY, Context.MODE_PRIVATE);

        // An absent flag reads as false, so the override store is ignored unless it was explicitly
        // enabled.
        if (!prefs.getBoolean(MANIFEST_META_DATA_OVERRIDE_ENABLED_KEY, false)) {
            return null;
        }

        String publisherId = prefs.getString(OVERRIDE_PUBLISHER_ID_KEY, "");
        // Without a stored wait flag, waiting follows ID presence: "abc" gives true and "" gives
        // false.
        boolean shouldWaitForConfig = prefs.getBoolean(OVERRIDE_WAIT_FOR_CONFIG_KEY, !publisherId.isEmpty());
        // Log.VERBOSE is 2 and Log.ERROR is 6, so only 2 to 6 are kept; 7 or 0 is logged and
        // replaced by ERROR.
        int logLevel = prefs.getInt(OVERRIDE_LOG_LEVEL_KEY, Log.ERROR);
        // if the log level is not within the bounds, default to ERROR
        if (logLevel < Log.VERBOSE || logLevel > Log.ERROR) {
            TBLLogger.w(TAG, "Override log level " + logLevel + " out of range, using ERROR");
            logLevel = Log.ERROR;
        }
        return new TBLManifestConfig(publisherId, shouldWaitForConfig, logLevel);
    }

    private int parseLogLevel(Bundle metaData) {
        // No meta-data, no LOG_LEVEL key or an invalid value leaves ERROR.
        int logLevel = Log.ERROR;
        if (metaData != null && metaData.containsKey(MANIFEST_KEY_LOG_LEVEL)) {
            Object rawLogLevel = metaData.get(MANIFEST_KEY_LOG_LEVEL);
            // Only an Integer is accepted; a value such as "3" stored as a string fails this check
            // and falls back to ERROR.
            if (rawLogLevel instanceof Integer) {
                int requestedLogLevel = (int) rawLogLevel;
                if (requestedLogLevel >= Log.VERBOSE
                        && requestedLogLevel <= Log.ERROR) {
                    logLevel = requestedLogLevel;
                } else {
                    TBLLogger.e(TAG, "Invalid value for com.cyratra.sdk.LOG_LEVEL: " + requestedLogLevel
                            + " is out of range. Please specify a value between 2-6");
                    logLevel = Log.ERROR;
                }
            } else {
                TBLLogger.e(TAG, "Invalid value for com.cyratra.sdk.LOG_LEVEL: expected an integer but got '"
                        + rawLogLevel
                        + "'. Please ensure the log level is specified as an integer value between 2-6");
                logLevel = Log.ERROR;
            }
        }
        return logLevel;
    }

    private TBLManifestConfig parseManifestConfig(Context context) {
        Bundle metaData = getManifestMetaData(context);

        String publisherId = "";
        if (metaData != null) {
            // Bundle.getString returns the default when the mapping is not a String, so a
            // publisher ID declared as a number reads as "".
            publisherId = metaData.getString(MANIFEST_KEY_PUBLISHER_ID, "");
        }
        boolean hasPublisherId = !publisherId.isEmpty();

        // Without meta-data, waiting follows ID presence, which here is always false since
        // publisherId stays "".
        boolean shouldWaitForConfig = hasPublisherId;
        if (metaData != null) {
            shouldWaitForConfig =
                    metaData.getBoolean(MANIFEST_KEY_WAIT_FOR_CONFIG, hasPublisherId);
        }

        int logLevel = parseLogLevel(metaData);

        return new TBLManifestConfig(publisherId, shouldWaitForConfig, logLevel);
    }

    public String getPublisherId() {
        return mConfig.getPublisherId();
    }

    /**
     * Delegates to the config, whose flag is true only for a non-empty publisher ID combined with
     * wait-for-config.
     */
    public boolean getShouldApplyWaitingLogic() {
        return mConfig.getShouldApplyWaitingLogic();
    }
}

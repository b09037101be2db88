/*
 * Keeps a map from each kill switch feature name to its resolved status for this SDK version. The
 * constructor subscribes to configuration changes and builds the map at once from the stored
 * configuration. onReady rebuilds it and unsubscribes, while onError empties it and unsubscribes.
 * Each rebuild runs each name from TBLKillSwitchFeature through the parser and then the resolver,
 * and getKillSwitchStatus reads the result.
 */
package com.cyratra.android.kill_switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyratra.android.global_components.TBLOnReadyListener;
import com.cyratra.android.global_components.configuration.TBLConfigManager;
import com.cyratra.android.utils.TBLLogger;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class TBLKillSwitchHandler implements TBLOnReadyListener {
    private static final String TAG = TBLKillSwitchHandler.class.getSimpleName();

    private final TBLKillSwitchConfigParser mConfigParser;
    private final TBLKillSwitchStatusResolver mStatusResolver;
    private final TBLConfigManager mConfigManager;
    /**
     * Only features with a non-null status are stored, so a missing key means either no
     * configuration or no matching status.
     */
    private final ConcurrentHashMap<String, Integer> mKillSwitchStatusByFeature = new ConcurrentHashMap<>();
    private final String mSdkVersion;

    public TBLKillSwitchHandler(@NonNull TBLConfigManager configManager) {
        // The fixed string becomes mSdkVersion, the value compared against "specific" entries.
        this(configManager, "4.0.42");
    }

    public TBLKillSwitchHandler(@NonNull TBLConfigManager configManager, @NonNull String sdkVersion) {
        mConfigManager = configManager;
        mSdkVersion = sdkVersion;
        mConfigParser = new TBLKillSwitchConfigParser();
        mStatusResolver = new TBLKillSwitchStatusResolver();

        // Subscription comes before the first refresh: the map is built at once from whatever
        // configuration is already stored, and onReady can rebuild it later.
        configManager.subscribeToConfigurationChanges(this);
        refreshFeatureStatusMapFromConfiguration();
    }

    @Nullable
    private TBLKillSwitchConfiguration parseFeatureConfiguration(@NonNull JSONObject configJson, @NonNull String feature) {
        return mConfigParser.parseFromConfigRoot(configJson, feature);
    }

    @Nullable
    private Integer resolveFeatureStatus(@NonNull String feature, @Nullable TBLKillSwitchConfiguration config) {
        if (config == null) {
            TBLLogger.d(TAG, "Feature configuration is null for feature " + feature);
            // Returning null here keeps the feature out of the map via setFeatureConfiguration.
            return null;
        }
        return mStatusResolver.getFeatureKillSwitchActiveStatus(feature, config, mSdkVersion);
    }

    private void setFeatureConfiguration(@NonNull String feature, @Nullable Integer featureActiveStatus) {
        // ConcurrentHashMap rejects null values with a NullPointerException, so null statuses are
        // skipped instead of stored.
        if (featureActiveStatus == null) {
            TBLLogger.d(TAG, "Feature kill switch status is null for feature " + feature);
            return;
        }
        mKillSwitchStatusByFeature.put(feature, featureActiveStatus);
    }

    @Nullable
    public Integer getKillSwitchStatus(@NonNull String feature) {
        return mKillSwitchStatusByFeature.get(feature);
    }

    @Override
    public void onError(String errorReason) {
        TBLLogger.d(TAG, "There was an error getting the configuration: " +
                (errorReason != null ? errorReason : "Failed to receive SDK configuration"));
        // After this, getKillSwitchStatus returns null for every feature.
        mKillSwitchStatusByFeature.clear();
        mConfigManager.unsubscribeFromConfigurationChanges(this);
    }

    @Override
    public void onReady() {
        // Unsubscribing first means the handler reacts to one ready event. Later changes need an
        // explicit call to refreshFeatureStatusMapFromConfiguration.
        mConfigManager.unsubscribeFromConfigurationChanges(this);
        refreshFeatureStatusMapFromConfiguration();
    }

    /**
     * Re-reads configuration and recalculates feature kill switch statuses.
     */
    public void refreshFeatureStatusMapFromConfiguration() {
        JSONObject config = mConfigManager.getConfigFromSharedPref();
        // Returning here leaves any statuses from an earlier refresh in place.
        if (config == null) {
            TBLLogger.d(TAG, "KillSwitch | config is null, keeping empty feature map");
            return;
        }
        TBLLogger.d(TAG, "KillSwitch | applying configuration for sdkVersion=" + mSdkVersion);
        // Clearing before the loop keeps features dropped from the new configuration from holding
        // old statuses.
        mKillSwitchStatusByFeature.clear();
        for (String feature : TBLKillSwitchFeature.getAllKillSwitchFeatureTypes()) {
            TBLKillSwitchConfiguration featureConfig = parseFeatureConfiguration(config, feature);
            Integer status = resolveFeatureStatus(feature, featureConfig);
            setFeatureConfiguration(feature, status);
        }
        TBLLogger.d(TAG, "KillSwitch | configuration applied | tracked features=" +
                mKillSwitchStatusByFeature);
    }
}

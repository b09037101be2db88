package com.cyratra.android.global_components.configuration;

import android.content.Context;

import com.cyratra.android.global_components.TBLOnReadyListener;
import com.cyratra.android.global_components.network.TBLNetworkManager;
import com.cyratra.android.utils.TBLExceptionUtils;
import com.cyratra.android.utils.TBLLogger;
import com.cyratra.android.utils.TBLSharedPrefUtil;
import com.cyratra.lightnetwork.utils.TBLBackgroundExecutors;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The publisher's remote configuration: fetched from the SDK's servers, kept in the SDK's
 * preferences for the next start, and read by key with a fallback value for keys it lacks.
 * Values come from the configuration of this run once it has arrived, else from the stored one.
 */
public class TBLConfigManager {
    private static final String TAG = TBLConfigManager.class.getSimpleName();

    private final Context context;
    private final TBLNetworkManager networkManager;
    private final String publisherName;
    private final TBLManifestParser manifestParser;
    private final TBLAnalyzerZeroImplStore analyzerZeroImplStore;
    private final List<TBLOnReadyListener> listeners = new CopyOnWriteArrayList<>();
    private volatile JSONObject configuration;
    private volatile boolean loading;

    public TBLConfigManager(Context context, TBLNetworkManager networkManager, String publisherName) {
        this.context = context;
        this.networkManager = networkManager;
        this.publisherName = publisherName;
        manifestParser = context != null ? new TBLManifestParser(context) : null;
        analyzerZeroImplStore = context != null ? new TBLAnalyzerZeroImplStore(context) : null;
    }

    /**
     * Whether the SDK waits for this run's configuration before using it (the host's manifest
     * says so, with a publisher id).
     */
    public boolean shouldWaitForConfiguration() {
        return manifestParser != null && manifestParser.getShouldApplyWaitingLogic();
    }

    /**
     * The zero-implementation features the SDK Monitor app set, or null.
     */
    public JSONObject getAnalyzerZeroImplOverride() {
        return analyzerZeroImplStore != null ? analyzerZeroImplStore.getZeroImplAnalyzerObject() : null;
    }

    public boolean isZeroImplConfigFromAnalyzer() {
        return analyzerZeroImplStore != null && analyzerZeroImplStore.isFromAnalyzer();
    }

    /**
     * Fetches the configuration in the background, unless it has arrived or is on its way.
     */
    public void loadConfig() {
        synchronized (this) {
            if (configuration != null || loading) {
                return;
            }
            loading = true;
        }
        TBLBackgroundExecutors.execute(() -> {
            try {
                JSONObject config = new JSONObject(networkManager.fetchConfig(publisherName));
                if (context != null) {
                    TBLSharedPrefUtil.saveConfig(context, config.toString());
                }
                List<TBLOnReadyListener> toNotify;
                synchronized (TBLConfigManager.this) {
                    configuration = config;
                    loading = false;
                    toNotify = new ArrayList<>(listeners);
                }
                TBLLogger.d(TAG, "Configuration received");
                for (TBLOnReadyListener listener : toNotify) {
                    listener.onReady();
                }
            } catch (Exception e) {
                loading = false;
                String message = "Configuration failed to load: " + TBLExceptionUtils.getErrorMessage(e);
                TBLLogger.e(TAG, message);
                for (TBLOnReadyListener listener : listeners) {
                    listener.onError(message);
                }
            }
        });
    }

    /**
     * A listener that subscribes after the configuration arrived is told at once.
     */
    public void subscribeToConfigurationChanges(TBLOnReadyListener listener) {
        boolean ready;
        synchronized (this) {
            listeners.add(listener);
            ready = configuration != null;
        }
        if (ready) {
            listener.onReady();
        }
    }

    public void unsubscribeFromConfigurationChanges(TBLOnReadyListener listener) {
        listeners.remove(listener);
    }

    /**
     * The configuration of this run, or null until it arrives.
     */
    public JSONObject getConfiguration() {
        return configuration;
    }

    public JSONObject getConfigFromSharedPref() {
        String stored = context != null ? TBLSharedPrefUtil.getConfig(context) : null;
        if (stored == null) {
            return null;
        }
        try {
            return new JSONObject(stored);
        } catch (JSONException e) {
            TBLLogger.e(TAG, "Stored configuration is not JSON: " + TBLExceptionUtils.getErrorMessage(e));
            return null;
        }
    }

    private JSONObject currentConfig() {
        JSONObject config = configuration;
        return config != null ? config : getConfigFromSharedPref();
    }

    public boolean getConfigValue(String key, boolean defaultValue) {
        JSONObject config = currentConfig();
        return config != null ? config.optBoolean(key, defaultValue) : defaultValue;
    }

    public long getConfigValue(String key, long defaultValue) {
        JSONObject config = currentConfig();
        return config != null ? config.optLong(key, defaultValue) : defaultValue;
    }

    /**
     * A unit type's own value (the key inside that type's section) wins over the top-level one.
     */
    public String getConfigValue(String key, String unitType, String defaultValue) {
        JSONObject config = currentConfig();
        if (config == null) {
            return defaultValue;
        }
        JSONObject section = config.optJSONObject(unitType);
        if (section != null && section.has(key)) {
            return section.optString(key, defaultValue);
        }
        return config.optString(key, defaultValue);
    }

    /**
     * An integer key that may also come as a double (30.0) or as text ("30"); the fraction is
     * dropped.
     */
    public int getConfigIntValueWithDoubleFallback(String key, int defaultValue) {
        JSONObject config = currentConfig();
        return config != null ? (int) config.optDouble(key, defaultValue) : defaultValue;
    }
}

package com.cyratra.android;

import android.content.Context;

import com.cyratra.android.global_components.configuration.TBLConfigManager;
import com.cyratra.android.global_components.network.TBLNetworkManager;
import com.cyratra.android.utils.TBLExceptionUtils;
import com.cyratra.android.utils.TBLLogger;

/**
 * The SDK's state after Taboola.init: the publisher, the network manager and the configuration
 * manager. The application context is the process's application, since init is given none.
 */
public class TBLImpl {
    private static final String TAG = TBLImpl.class.getSimpleName();

    private final TBLNetworkManager networkManager = new TBLNetworkManager();
    private volatile TBLPublisherInfo publisherInfo;
    private volatile TBLConfigManager configManager;
    private Context applicationContext;

    synchronized void init(TBLPublisherInfo publisherInfo) {
        this.publisherInfo = publisherInfo;
        configManager = new TBLConfigManager(getApplicationContext(), networkManager, publisherInfo.getPublisherName());
        configManager.loadConfig();
    }

    public TBLPublisherInfo getPublisherInfo() {
        return publisherInfo;
    }

    public TBLNetworkManager getNetworkManager() {
        return networkManager;
    }

    /**
     * The configuration manager, loading the configuration if it is not there yet (its values fall
     * back to the stored configuration meanwhile). Before init it serves only the stored one.
     */
    public synchronized TBLConfigManager loadAndGetConfigManager() {
        if (configManager == null) {
            configManager = new TBLConfigManager(getApplicationContext(), networkManager, null);
            return configManager;
        }
        configManager.loadConfig();
        return configManager;
    }

    public synchronized Context getApplicationContext() {
        if (applicationContext == null) {
            try {
                applicationContext = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                TBLLogger.e(TAG, "No application context: " + TBLExceptionUtils.getErrorMessage(e));
            }
        }
        return applicationContext;
    }
}

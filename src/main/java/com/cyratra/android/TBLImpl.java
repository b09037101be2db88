/*
 * Holds the SDK's process-wide parts, created once and shared by every page and unit through
 * Taboola.getTBLImpl. init stores the publisher, resolves the application through ActivityThread,
 * replaces the configuration manager, starts its load and then starts the background features.
 * Those features start once per application: a later init for the same application keeps the
 * existing objects, which go on using the configuration manager of the init that created them.
 * Fields written in init are volatile, so the unsynchronized getters see them from any thread, and
 * the advertising id and monitor helper are created lazily under the object's lock.
 */
package com.cyratra.android;

import android.app.Application;
import android.content.Context;

import com.cyratra.android.global_components.advertisingid.TBLAdvertisingIdInfo;
import com.cyratra.android.global_components.configuration.TBLConfigManager;
import com.cyratra.android.global_components.devicesignals.TBLDeviceSignalCollector;
import com.cyratra.android.global_components.devicesignals.TBLLifecycleDeviceSignalAdapter;
import com.cyratra.android.global_components.eventsmanager.TBLEventsManager;
import com.cyratra.android.global_components.monitor.TBLMonitorHelper;
import com.cyratra.android.global_components.network.TBLNetworkManager;
import com.cyratra.android.global_components.session.TBLSessionHolder;
import com.cyratra.android.kill_switch.TBLKillSwitchHandler;
import com.cyratra.android.plugins.TBLExternalPlugin;
import com.cyratra.android.plugins.TBLExternalPluginLoader;
import com.cyratra.android.tblweb.TBLMobileLoaderJsManager;
import com.cyratra.android.tblweb.TBLWebViewPreloader;
import com.cyratra.android.utils.TBLExceptionUtils;
import com.cyratra.android.utils.TBLLogger;
import com.cyratra.android.zeroimplementation.TBLZeroImplManager;
import com.cyratra.android.zeroimplementation.tracking.TBLLifecycleObservers;

/**
 * The SDK's state after Taboola.init: the publisher, the network manager and the configuration
 * manager. The application context is the process's application, since init is given none.
 */
public class TBLImpl {
    private static final String TAG = TBLImpl.class.getSimpleName();

    /**
     * A single network manager, passed to each configuration manager and to the
     * zero-implementation manager and read by the units.
     */
    private final TBLNetworkManager networkManager = new TBLNetworkManager();
    private volatile TBLPublisherInfo publisherInfo;
    private volatile TBLConfigManager configManager;
    /**
     * Not volatile; it is only touched inside synchronized methods.
     */
    private Context applicationContext;
    /**
     * Read and written only from init's call chain, which holds the lock.
     */
    private TBLLifecycleObservers lifecycleObservers;
    private volatile TBLKillSwitchHandler killSwitchHandler;
    private volatile TBLDeviceSignalCollector deviceSignalCollector;
    private volatile TBLMobileLoaderJsManager mobileLoaderJsManager;
    private volatile TBLExternalPluginLoader externalPluginLoader;

    /**
     * Synchronized, so two inits cannot interleave their configuration managers and feature start.
     */
    synchronized void init(TBLPublisherInfo publisherInfo) {
        this.publisherInfo = publisherInfo;
        // Resolved again, so the features start for the application of this init.
        applicationContext = null;
        // Each init builds a new configuration manager for this publisher; units built afterwards
        // get this one.
        configManager = new TBLConfigManager(getApplicationContext(), networkManager, publisherInfo.getPublisherName());
        configManager.loadConfig();
        startBackgroundFeatures();
    }

    /**
     * The features behind the units, started once for the application: the lifecycle trackers,
     * the kill switch, the device signals, the loader script cache, the plug-ins found on the class
     * path and the zero-implementation features the configuration enables.
     */
    private void startBackgroundFeatures() {
        Context context = getApplicationContext();
        // A null context also fails the instanceof test, so nothing starts without an application.
        // The second test makes a repeated init for the same application a no-op.
        if (!(context instanceof Application)
                || (lifecycleObservers != null && lifecycleObservers.getApplication() == context)) {
            return;
        }
        lifecycleObservers = new TBLLifecycleObservers((Application) context);
        killSwitchHandler = new TBLKillSwitchHandler(configManager);
        deviceSignalCollector = new TBLDeviceSignalCollector(context, new TBLLifecycleDeviceSignalAdapter(lifecycleObservers));
        mobileLoaderJsManager = new TBLMobileLoaderJsManager(configManager);
        // The loader is published to the volatile field only after all three plug-ins are loaded,
        // so readers see either null or a fully loaded loader.
        TBLExternalPluginLoader pluginLoader = new TBLExternalPluginLoader(configManager);
        pluginLoader.loadPlugin(TBLExternalPlugin.TaboolaAdxPlugin.INSTANCE, context);
        pluginLoader.loadPlugin(TBLExternalPlugin.TaboolaMetaPlugin.INSTANCE, context);
        pluginLoader.loadPlugin(TBLExternalPlugin.TaboolaTopOnPlugin.INSTANCE, context);
        externalPluginLoader = pluginLoader;
        // Built but not kept here. Its callback gets (pageType, pageUrl) and swaps them to match
        // getClassicPage's (pageUrl, pageType) order.
        new TBLZeroImplManager(configManager, networkManager, lifecycleObservers,
                (pageType, pageUrl) -> Taboola.getClassicPage(pageUrl, pageType));
    }

    public TBLKillSwitchHandler getKillSwitchHandler() {
        return killSwitchHandler;
    }

    public TBLDeviceSignalCollector getDeviceSignalCollector() {
        return deviceSignalCollector;
    }

    public TBLMobileLoaderJsManager getMobileLoaderJsManager() {
        return mobileLoaderJsManager;
    }

    public TBLExternalPluginLoader getExternalPluginLoader() {
        return externalPluginLoader;
    }

    public TBLPublisherInfo getPublisherInfo() {
        return publisherInfo;
    }

    public TBLNetworkManager getNetworkManager() {
        return networkManager;
    }

    // The parts the units of every page share.
    private final TBLSessionHolder sessionHolder = new TBLSessionHolder();
    /**
     * One preloader for every unit, from which units obtain their web views.
     */
    private final TBLWebViewPreloader webViewPreloader = new TBLWebViewPreloader();
    private final TBLEventsManager eventsManager = new TBLEventsManager();
    /**
     * Created on first request; see the getter below.
     */
    private TBLAdvertisingIdInfo advertisingIdInfo;
    private TBLMonitorHelper monitorHelper;

    public TBLSessionHolder getSessionHolder() {
        return sessionHolder;
    }

    public TBLWebViewPreloader getWebViewPreloader() {
        return webViewPreloader;
    }

    public TBLEventsManager getEventsManager() {
        return eventsManager;
    }

    /**
     * Synchronized, so concurrent first calls build a single instance.
     */
    public synchronized TBLAdvertisingIdInfo getAdvertisingIdInfo() {
        if (advertisingIdInfo == null) {
            advertisingIdInfo = new TBLAdvertisingIdInfo(getApplicationContext());
        }
        return advertisingIdInfo;
    }

    public synchronized TBLMonitorHelper getMonitorHelper() {
        if (monitorHelper == null) {
            monitorHelper = new TBLMonitorHelper(getApplicationContext());
        }
        return monitorHelper;
    }

    /**
     * The configuration manager, loading the configuration if it is not there yet (its values fall
     * back to the stored configuration meanwhile). Before init it serves only the stored one.
     */
    public synchronized TBLConfigManager loadAndGetConfigManager() {
        // Before init there is no manager yet: it is made without a publisher name and, on this
        // first call, not asked to load.
        if (configManager == null) {
            configManager = new TBLConfigManager(getApplicationContext(), networkManager, null);
            return configManager;
        }
        // Safe to call often, since loadConfig returns early while a load is running or once the
        // configuration has arrived.
        configManager.loadConfig();
        return configManager;
    }

    public synchronized Context getApplicationContext() {
        if (applicationContext == null) {
            try {
                // Reads the process's current application through reflection on ActivityThread.
                applicationContext = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                // On failure the field stays null, so the next call tries again.
                TBLLogger.e(TAG, "No application context: " + TBLExceptionUtils.getErrorMessage(e));
            }
        }
        return applicationContext;
    }
}

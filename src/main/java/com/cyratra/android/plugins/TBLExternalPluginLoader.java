/*
 * Loads optional plugins at runtime and gives the rest of the SDK one place to call them.
 * loadPlugin resolves a plugin's class name, asks ServiceLoader for the first provider and wraps
 * it in the matching TBL plugin class, stored in one of three fields. Most other methods read the
 * relevant field into a local and either delegate or return a fallback: false, an empty map, an
 * empty string or default layout params. Calls made before loadPlugin succeeds do nothing, and
 * nothing is queued for later.
 */
package com.cyratra.android.plugins;

import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyratra.android.TBLClassicUnit;
import com.cyratra.android.TBLWebView;
import com.cyratra.android.global_components.configuration.TBLConfigManager;
import com.cyratra.android.global_components.monitor.TBLMonitorHelper;
import com.cyratra.android.plugins.meta.TBLDemandViewCallback;
import com.cyratra.android.plugins.meta.TBLMetaPlugin;
import com.cyratra.android.plugins.topon.TBLTopOnPlugin;
import com.cyratra.android.tblweb.TBLWebViewManager;
import com.cyratra.android.utils.TBLLogger;

import java.util.HashMap;
import java.util.ServiceLoader;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class TBLExternalPluginLoader {

    @Nullable
    private ServiceLoader<?> serviceLoader;
    @NonNull
    private final TBLConfigManager configManager;

    @Nullable
    private TBLAdxPlugin taboolaAdxPlugin;
    @Nullable
    private TBLMetaPlugin taboolaMetaPlugin;
    @Nullable
    private TBLTopOnPlugin taboolaTopOnPlugin;

    public TBLExternalPluginLoader(@NonNull TBLConfigManager configManager) {
        this.configManager = configManager;
    }

    public static final String getTAG() {
        return Companion.getTAG();
    }

    /**
     * Load plugin
     * @param plugin
     */
    public final void loadPlugin(@NonNull TBLExternalPlugin plugin, @NonNull Context context) {
        try {
            // Class.forName throws ClassNotFoundException when the plugin isn't packaged with the
            // app, and the catch below turns that into a log line. The loaded class then serves as
            // the service type.
            serviceLoader = ServiceLoader.load(Class.forName(plugin.getClassName()));
            // firstOrNull iterates the loader, so the first provider is instantiated here and any
            // further providers are ignored.
            Object pluginImpl = serviceLoader != null ? CollectionsKt.firstOrNull(serviceLoader) : null;
            if (pluginImpl == null) {
                TBLLogger.d(TAG, "Plugin interface not found " + plugin.getClassName());
                return;
            }

            // The singleton type, not the name, decides the wrapper. If a wrapper constructor
            // throws, for example TBLAdxPlugin's NoSuchMethodException, the field keeps its
            // previous value.
            if (plugin instanceof TBLExternalPlugin.TaboolaAdxPlugin) {
                taboolaAdxPlugin = new TBLAdxPlugin(pluginImpl);
            }
            else if (plugin instanceof TBLExternalPlugin.TaboolaMetaPlugin) {
                taboolaMetaPlugin = new TBLMetaPlugin(pluginImpl, context, configManager);
            }
            else if (plugin instanceof TBLExternalPlugin.TaboolaTopOnPlugin) {
                taboolaTopOnPlugin = new TBLTopOnPlugin(pluginImpl);
            }
        }
        catch (Exception e) {
            TBLLogger.d(TAG, e.getLocalizedMessage());
        }
    }

    // AdX Plugin
    public final boolean isAdxPluginLoaded() {
        return this.taboolaAdxPlugin != null;
    }

    public final void addAdXRelatedConfigurationsToWebView(@NonNull TBLWebView tblWebView, boolean isNetworkEnabled) {
        // Reading the field once into a local means the check and the call use the same reference.
        TBLAdxPlugin plugin = taboolaAdxPlugin;
        if (plugin != null)
            plugin.addAdXRelatedConfigurationsToWebView(tblWebView, isNetworkEnabled);
    }

    public final boolean isTopOnPluginLoaded() {
        // Only this check reads taboolaTopOnPlugin, and no method here delegates to it.
        return this.taboolaTopOnPlugin != null;
    }

    // Meta Plugin
    public final void removeUnitDemandAdLoadedListener(int unitId) {
        TBLMetaPlugin plugin = taboolaMetaPlugin;
        if (plugin != null)
            plugin.removeUnit(unitId);
    }
    /**
     * Needs no plugin: a baseId of "123" gives "IMG_16_9_LINK#123".
     */
    public final String getDebugModePlacementId(@NonNull String baseId) {
        String metaDebugPrefix = "IMG_16_9_LINK";
        return metaDebugPrefix + '#' + baseId;
    }
    public final void setTBLDemandAdLoadedListener(int unitId, @NonNull TBLDemandViewCallback callBack, @NonNull TBLWebViewManager webViewManager) {
        TBLMetaPlugin plugin = taboolaMetaPlugin;
        if (plugin != null)
            plugin.setTBLDemandAdLoadedListener(unitId, callBack, webViewManager);
    }

    public final boolean isThirdPartyDemandEnabledForPlacement() {
        TBLMetaPlugin plugin = taboolaMetaPlugin;
        // Without the plugin this is false, which also makes getThirdPartyDemandDebugParameters
        // return an empty map. The fixed string is the same literal as the default sdkVersion in
        // TBLKillSwitchHandler.
        return plugin != null ? plugin.isThirdPartyDemandEnabledForPlacement("4.0.42") : false;
    }

    @NonNull
    public final HashMap<String, String> getThirdPartyDemandRtbMatchKey() {
        TBLMetaPlugin plugin = taboolaMetaPlugin;
        HashMap<String, String> ret = plugin != null ? plugin.getThirdPartyDemandRtbMatchKey() : null;
        // A missing plugin and a null result both become a new empty map, so callers get a map
        // either way.
        return ret != null ? ret : new HashMap();
    }

    /**
     * Both flags come from the monitor helper alone and don't depend on whether any plugin is
     * loaded.
     */
    public final boolean shouldAddMetaTrcDebugParametersToFetchRequest(TBLMonitorHelper monitorHelper) {
        return monitorHelper.shouldAddTrcDebugParametersToFetchRequest();
    }
    public final boolean shouldAddRtbTagKeyToFetchRequest(TBLMonitorHelper monitorHelper) {
        return monitorHelper.shouldAddTrcRtcMatchMetaNetwork();
    }

    public final boolean isThirdPartyDemandInitialized() {
        TBLMetaPlugin plugin = taboolaMetaPlugin;
        return plugin != null ? plugin.isThirdPartyDemandInitialized() : false;
    }

    @NonNull
    public final HashMap<String, String> getThirdPartyDemandRtbTagKey(String placementName) {
        TBLMetaPlugin plugin = taboolaMetaPlugin;
        HashMap<String, String> ret = plugin != null ? plugin.getThirdPartyDemandRtbTagKey(placementName) : null;
        return ret != null ? ret : new HashMap();
    }

    @NonNull
    public final HashMap<String, String> getThirdPartyDemandDebugParameters(String placementName) {

        // Both conditions must hold, and each is false when no plugin is loaded, so the result is
        // then a fresh empty map.
        if (isThirdPartyDemandEnabledForPlacement() && isThirdPartyDemandDebugModeEnabled()) {
            TBLMetaPlugin plugin = taboolaMetaPlugin;
            HashMap<String, String> ret = plugin != null ? plugin.getThirdPartyDemandDebugParameters(placementName) : null;
            return ret != null ? ret : new HashMap();
        }

        return new HashMap();
    }

    @NonNull
    public final ViewGroup.LayoutParams createWrapContentLayoutParamsBasedOnParentView(ViewParent viewParent) {

        TBLMetaPlugin plugin = taboolaMetaPlugin;
        ViewGroup.LayoutParams layoutParams = plugin != null ? plugin.createWrapContentLayoutParamsBasedOnParentView(viewParent) : null;

        // The fallback fills the parent's width and wraps the content's height.
        return layoutParams != null ? layoutParams : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public final boolean isThirdPartyDemandDebugModeEnabled() {
        TBLMetaPlugin plugin = taboolaMetaPlugin;
        return plugin != null ? plugin.isThirdPartyDemandDebugModeEnabled() : false;
    }

    public final void enableThirdPartyDemandDebugMode() {
        TBLMetaPlugin plugin = taboolaMetaPlugin;
        // With no plugin loaded this call is dropped, so enabling debug mode before loadPlugin has
        // no effect later.
        if (plugin != null)
            plugin.enableThirdPartyDemandDebugMode();
    }

    public final void addUnitFetchRequest(@NonNull TBLClassicUnit unit) {
        TBLMetaPlugin plugin = taboolaMetaPlugin;
        if (plugin != null)
            plugin.addUnitFetchRequest(unit);
    }

    public final void removeMetaLayout(@NonNull TBLClassicUnit unit) {
        TBLMetaPlugin plugin = taboolaMetaPlugin;
        if (plugin != null)
            plugin.removeMetaLayout(unit);
    }

    public final void setAudienceNetworkApplicationId(@NonNull String applicationId) {
        TBLMetaPlugin plugin = taboolaMetaPlugin;
        if (plugin != null)
            plugin.setAudienceNetworkApplicationId(applicationId);
    }

    @NonNull
    public final String getAudienceNetworkBiddingToken(@NonNull Context context) {

        TBLMetaPlugin plugin = taboolaMetaPlugin;
        String biddingToken = plugin != null ? plugin.getAudienceNetworkBiddingToken(context) : null;
        // Returns an empty string instead of null when there is no plugin or no token.
        return biddingToken != null ? biddingToken : "";
    }

    @NonNull
    public final String getAudienceNetworkApplicationId() {
        TBLMetaPlugin plugin = taboolaMetaPlugin;
        String appId = plugin != null ? plugin.getAudienceNetworkApplicationId() : null;
        return appId != null ? appId : "";
    }

    public final void loadBannerAd(@NonNull WebView webView, @NonNull String adUnitId, @NonNull String adSlotId) {
        TBLMetaPlugin plugin = taboolaMetaPlugin;
        // Delegates to a plugin method with a different name. Without a plugin nothing is loaded
        // and the web view is left untouched.
        if (plugin != null)
            plugin.loadAudienceNetworkAd(webView, adUnitId, adSlotId);
    }

    /*-----------------------------------------Static Methods-------------------------------------------*/
    static public final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final String getTAG() {
            // Like TBLAdxPlugin.Companion, this reads TAG when called, so the order of assignments
            // in the static block doesn't affect it.
            return TBLExternalPluginLoader.TAG;
        }
    }

    @NonNull
    private static final String TAG;
    public static final Companion Companion;
    public static final int $stable;

    static {
        Companion = new Companion(null);
        TAG = TBLExternalPluginLoader.class.getSimpleName();
        $stable = 8;
    }

}

/*
 * A FrameLayout that gathers a placement's settings through chained setters, turns them into an
 * ordered parameter map in fetchContent and passes it, with itself, to its fetch manager. Fetched
 * HTML comes back through onContentFetched, which builds the web view on first use (from the
 * preloader when one was given), loads the HTML with TBLNetworkManager.serverUrl and reports
 * success to the listener. Failures reach the same listener through dispatchLoadFailed. Every
 * field is read fresh at each fetch, so setters must run before fetchContent to take effect. reset
 * drops the web view, so the next content builds a new one.
 */
package com.cyratra.android;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cyratra.android.global_components.advertisingid.TBLAdvertisingIdInfo;
import com.cyratra.android.global_components.configuration.TBLConfigManager;
import com.cyratra.android.global_components.devicesignals.TBLDeviceSignalCollector;
import com.cyratra.android.global_components.eventsmanager.TBLEventsManager;
import com.cyratra.android.global_components.monitor.TBLMonitorHelper;
import com.cyratra.android.global_components.network.TBLNetworkManager;
import com.cyratra.android.global_components.session.TBLSessionHolder;
import com.cyratra.android.listeners.TBLClassicListener;
import com.cyratra.android.plugins.TBLExternalPluginLoader;
import com.cyratra.android.tblweb.TBLMobileLoaderJsManager;
import com.cyratra.android.tblweb.TBLWebUnit;
import com.cyratra.android.tblweb.TBLWebViewManager;
import com.cyratra.android.tblweb.TBLWebViewPreloader;
import com.cyratra.android.utils.TBLDarkModeUtil;
import com.cyratra.android.utils.TBLLogger;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The base unit view: a placement of a page whose content (a widget page from the SDK's servers)
 * it fetches and shows in its web view, telling its listener whether it loaded. Clicks on the
 * page reach the click listeners subscribed to the unit.
 */
public class TBLClassicUnit extends FrameLayout implements TBLOnWebViewClickListener {
    /**
     * Log tag for every message of this class.
     */
    private static final String TAG = TBLClassicUnit.class.getSimpleName();

    /**
     * Protected, so subclasses can reach the managers the unit was built with.
     */
    protected TBLNetworkManager mTBLNetworkManager;
    protected TBLConfigManager mTBLConfigManager;
    protected boolean mShouldAllowNonOrganicClickOverride;
    /**
     * Gets the unit itself and the parameter map from fetchContent.
     */
    private TBLClassicFetchManager mFetchManager;
    private TBLClassicListener mListener;
    private TBLPublisherInfo mPublisherInfo;
    private String mPlacement;
    private String mMode;
    private String mPageUrl;
    private String mPageType;
    private String mUnitTag;
    private String mContainerId;
    /**
     * Final and only ever added to, so extra properties pile up over calls and a later value for
     * the same key wins.
     */
    private final Map<String, String> mUnitExtraProperties = new HashMap<>();
    /**
     * A CopyOnWriteArrayList, so adding a listener while another thread iterates throws no
     * ConcurrentModificationException. This list object itself is handed to each web view manager
     * the unit builds.
     */
    private final List<TBLOnWebViewClickListener> mClickListeners = new CopyOnWriteArrayList<>();
    /**
     * Null until the first content arrives, and again after reset.
     */
    private TBLWebUnit mTBLWebUnit;
    /**
     * This field and the four below are set only by the long public constructor; otherwise they
     * stay null and each null one is skipped.
     */
    private TBLAdvertisingIdInfo mAdvertisingIdInfo;
    private TBLMonitorHelper mMonitorHelper;
    private TBLSessionHolder mSessionHolder;
    private TBLWebViewPreloader mWebViewPreloader;
    private TBLExternalPluginLoader mPluginLoader;

    /**
     * A unit inflated from a layout takes the SDK's state from Taboola.init.
     */
    public TBLClassicUnit(Context context, AttributeSet attrs) {
        // Delegates with a defStyleAttr of 0.
        this(context, attrs, 0);
    }

    public TBLClassicUnit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Parts come from the SDK singleton, but there is no listener and no placement, so
        // fetchContent fails until setPlacement is called, and the optional parts stay null.
        TBLImpl tblImpl = Taboola.getTBLImpl();
        init(new TBLClassicFetchManager(tblImpl.getNetworkManager()), null, tblImpl.getNetworkManager(),
                tblImpl.loadAndGetConfigManager(), tblImpl.getPublisherInfo(), false, null);
    }

    /**
     * A unit a page builds, for its placement.
     */
    protected TBLClassicUnit(Context context, TBLClassicFetchManager fetchManager, TBLClassicListener listener,
                             TBLNetworkManager networkManager, TBLConfigManager configManager,
                             TBLPublisherInfo publisherInfo, boolean shouldAllowNonOrganicClickOverride, String placement) {
        super(context);
        init(fetchManager, listener, networkManager, configManager, publisherInfo, shouldAllowNonOrganicClickOverride, placement);
    }

    /**
     * A unit a page builds with the parts its fetch and web view use: the device id, the monitor's
     * debug parameters, the session, the preloaded web views and the plug-ins that configure them.
     */
    public TBLClassicUnit(Context context, TBLClassicFetchManager fetchManager, TBLClassicListener listener,
                          TBLNetworkManager networkManager, TBLConfigManager configManager, TBLPublisherInfo publisherInfo,
                          TBLAdvertisingIdInfo advertisingIdInfo, TBLMonitorHelper monitorHelper, TBLSessionHolder sessionHolder,
                          TBLWebViewPreloader webViewPreloader, boolean shouldAllowNonOrganicClickOverride,
                          TBLExternalPluginLoader pluginLoader, String placementName, TBLEventsManager eventsManager,
                          TBLMobileLoaderJsManager mobileLoaderJsManager, TBLDeviceSignalCollector deviceSignalCollector) {
        // The protected constructor runs init first; the optional parts are stored afterwards.
        this(context, fetchManager, listener, networkManager, configManager, publisherInfo, shouldAllowNonOrganicClickOverride, placementName);
        mAdvertisingIdInfo = advertisingIdInfo;
        mMonitorHelper = monitorHelper;
        mSessionHolder = sessionHolder;
        mWebViewPreloader = webViewPreloader;
        mPluginLoader = pluginLoader;
    }

    private void init(TBLClassicFetchManager fetchManager, TBLClassicListener listener, TBLNetworkManager networkManager,
                      TBLConfigManager configManager, TBLPublisherInfo publisherInfo,
                      boolean shouldAllowNonOrganicClickOverride, String placement) {
        mFetchManager = fetchManager;
        mListener = listener;
        mTBLNetworkManager = networkManager;
        mTBLConfigManager = configManager;
        mPublisherInfo = publisherInfo;
        mShouldAllowNonOrganicClickOverride = shouldAllowNonOrganicClickOverride;
        mPlacement = placement;
        // Default size of full width and content height, in effect until a parent's addView
        // supplies its own params.
        setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    // ------------------------   Setup  ------------------------ //

    public TBLClassicUnit setPlacement(String placement) {
        mPlacement = placement;
        return this;
    }

    public TBLClassicUnit setMode(String mode) {
        mMode = mode;
        return this;
    }

    public TBLClassicUnit setPageUrl(String pageUrl) {
        mPageUrl = pageUrl;
        return this;
    }

    public TBLClassicUnit setPageType(String pageType) {
        mPageType = pageType;
        return this;
    }

    /**
     * The unit's tag, sent with its fetch (not the View tag).
     */
    public TBLClassicUnit setTag(String tag) {
        mUnitTag = tag;
        return this;
    }

    public TBLClassicUnit setTBLClassicListener(TBLClassicListener listener) {
        mListener = listener;
        return this;
    }

    public TBLClassicListener getTBLClassicListener() {
        return mListener;
    }

    public void setUnitExtraProperties(HashMap<String, String> extraProperties) {
        // Merges into the existing map rather than replacing it; a null map makes HashMap.putAll
        // throw NullPointerException.
        mUnitExtraProperties.putAll(extraProperties);
    }

    /**
     * The id of the element of the widget page that the content is rendered into.
     */
    public void setContainerIdForUnit(String containerId) {
        mContainerId = containerId;
    }

    public void subscribeToOnWebViewClickListener(TBLOnWebViewClickListener listener) {
        mClickListeners.add(listener);
    }

    /**
     * Dark mode follows the night mode of the unit's context.
     */
    public boolean isDarkModeEnabled() {
        return TBLDarkModeUtil.isDarkMode(getContext());
    }

    public boolean isOwnPlacement(String requestedPlacement) {
        // False when either side is null, so an unplaced unit matches no request.
        return mPlacement != null && mPlacement.equals(requestedPlacement);
    }

    public TBLWebUnit getTBLWebUnit() {
        return mTBLWebUnit;
    }

    public TBLWebView getTBLWebView() {
        // Null before the first content and after reset.
        return mTBLWebUnit != null ? mTBLWebUnit.getTBLWebView() : null;
    }

    // ------------------------   Content  ------------------------ //

    /**
     * Asks the SDK's servers for this placement's content; the answer arrives on the main thread
     * as dispatchLoadSuccessful or dispatchLoadFailed.
     */
    public TBLClassicUnit fetchContent() {
        // Fails at once on the caller's thread, with no network call.
        if (mPlacement == null) {
            dispatchLoadFailed("No placement set for the unit");
            return this;
        }
        // LinkedHashMap keeps insertion order, so the log and anything iterating the map see the
        // keys in the order they are put.
        Map<String, String> params = new LinkedHashMap<>();
        // Without publisher info the keys are still present, with null values; unset fields below
        // behave the same.
        params.put("publisher", mPublisherInfo != null ? mPublisherInfo.getPublisherName() : null);
        params.put("apiKey", mPublisherInfo != null ? mPublisherInfo.getApiKey() : null);
        params.put("placement", mPlacement);
        params.put("mode", mMode);
        params.put("url", mPageUrl);
        params.put("pageType", mPageType);
        params.put("tag", mUnitTag);
        params.put("containerId", mContainerId);
        // Read from the context's night mode at fetch time, as "true" or "false".
        params.put("darkMode", String.valueOf(isDarkModeEnabled()));
        // Extra properties come after the standard keys and overwrite them. For example, an extra
        // "mode" of "x" replaces whatever setMode stored.
        params.putAll(mUnitExtraProperties);
        // These keys come after the extra properties, so they win over extras of the same name.
        if (mAdvertisingIdInfo != null) {
            params.put("deviceId", mAdvertisingIdInfo.getAdvertisingId());
        }
        if (mSessionHolder != null) {
            params.put("sessionId", mSessionHolder.getSessionId());
        }
        if (mMonitorHelper != null && mMonitorHelper.shouldAddTrcDebugParametersToFetchRequest()) {
            params.put("debug", "true");
        }
        // Taken from the SDK singleton, not from the constructor; it is null until the background
        // features have started.
        TBLDeviceSignalCollector signalCollector = Taboola.getTBLImpl().getDeviceSignalCollector();
        if (signalCollector != null) {
            params.put("deviceSignals", signalCollector.getSignals().toString());
        }
        TBLLogger.d(TAG, "fetchContent " + params);
        // Passing this lets the fetch manager call back into the unit.
        mFetchManager.fetch(this, params);
        return this;
    }

    void onContentFetched(String html) {
        // Only the first content builds a web view; later fetches reuse it.
        if (mTBLWebUnit == null) {
            TBLWebView webView = mWebViewPreloader != null ? mWebViewPreloader.obtainWebView(getContext()) : new TBLWebView(getContext());
            if (mPluginLoader != null) {
                // Plug-in settings are applied before the web view is wrapped and attached.
                mPluginLoader.addAdXRelatedConfigurationsToWebView(webView, true);
            }
            TBLWebViewManager webViewManager = new TBLWebViewManager(webView, mClickListeners);
            mTBLWebUnit = new TBLWebUnit(webView, webViewManager);
            // Index 0 places the web view beneath any other children of the frame.
            addView(webView, 0, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        // Replaces whatever the web view showed before.
        mTBLWebUnit.getWebViewManager().loadContent(html, TBLNetworkManager.serverUrl);
        // Success is reported as soon as the HTML has been handed to the web view.
        dispatchLoadSuccessful();
    }

    public void dispatchLoadSuccessful() {
        TBLLogger.d(TAG, "Content loaded for " + mPlacement);
        // With no listener the outcome is only logged.
        if (mListener != null) {
            mListener.onAdReceiveSuccess();
        }
    }

    public void dispatchLoadFailed(String reason) {
        TBLLogger.d(TAG, "Load failed for " + mPlacement + ": " + reason);
        if (mListener != null) {
            mListener.onAdReceiveFail(reason);
        }
    }

    /**
     * Drops the shown content and its web view; the next fetch starts afresh.
     */
    public void reset() {
        if (mTBLWebUnit != null) {
            // The view is detached before it is destroyed.
            removeView(mTBLWebUnit.getTBLWebView());
            mTBLWebUnit.getTBLWebView().destroy();
            // Clearing the field makes the next onContentFetched build and attach a new web view.
            mTBLWebUnit = null;
        }
    }

    // ------------------------   Clicks  ------------------------ //

    @Override
    public void onWebViewClick() {
        // Only logs; the unit is not among the listeners in mClickListeners.
        TBLLogger.d(TAG, "Click on " + mPlacement);
    }

    @Override
    public void onWebViewCloseButtonClicked() {
        TBLLogger.d(TAG, "Close button clicked on " + mPlacement);
    }

    @Override
    public void onDeeperDiveQuestionSent(String question) {
        TBLLogger.d(TAG, "Deeper Dive question sent on " + mPlacement + ": " + question);
    }
}

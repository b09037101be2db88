/*
 * Adapts the classic unit for interstitial display. It registers an isInterstitial extra property
 * and turns the base class's load success and failure into interstitial listener calls, each
 * followed by a status report. It also turns web view click and close callbacks into listener
 * calls and reports. The didLoad flag makes the loaded notification fire once per fetch:
 * fetchContent clears it, the first successful dispatch sets it, and a failure clears it again.
 * Vertical scroll gestures are handed to a scroll blocker, and the unit also claims a configured
 * placement alias.
 */
package com.cyratra.android

import android.content.Context
import android.view.MotionEvent

import com.cyratra.android.global_components.advertisingid.TBLAdvertisingIdInfo
import com.cyratra.android.global_components.configuration.TBLConfigManager
import com.cyratra.android.global_components.devicesignals.TBLDeviceSignalCollector
import com.cyratra.android.global_components.eventsmanager.TBLEventsManager
import com.cyratra.android.global_components.monitor.TBLMonitorHelper
import com.cyratra.android.global_components.network.TBLNetworkManager
import com.cyratra.android.global_components.network.requests.kusto.TBLClassicInterstitialKustoReport
import com.cyratra.android.global_components.network.requests.kusto.TBLKustoStatus
import com.cyratra.android.global_components.session.TBLSessionHolder
import com.cyratra.android.listeners.TBLClassicInterstitialListener
import com.cyratra.android.plugins.TBLExternalPluginLoader
import com.cyratra.android.tblweb.TBLMobileLoaderJsManager
import com.cyratra.android.tblweb.TBLWebViewPreloader
import com.cyratra.android.utils.TBLLogger
import com.cyratra.android.utils.TBLVerticalScrollBlocker

open class TBLClassicInterstitialUnit(
    context: Context,
    tblClassicFetchManager: TBLClassicFetchManager,
    val interstitialListener: TBLClassicInterstitialListener,
    tblNetworkManager: TBLNetworkManager,
    configManager: TBLConfigManager,
    publisherInfo: TBLPublisherInfo,
    tblAdvertisingIdInfo: TBLAdvertisingIdInfo,
    tblMonitorHelper: TBLMonitorHelper,
    tblSessionHolder: TBLSessionHolder,
    tblWebViewPreloader: TBLWebViewPreloader,
    tblExternalPluginLoader: TBLExternalPluginLoader,
    placementName: String? = null,
    tblEventsManager: TBLEventsManager,
    tblMobileLoaderJsManager: TBLMobileLoaderJsManager,
    tblDeviceSignalCollector: TBLDeviceSignalCollector?,
) : TBLClassicUnit(
        context,
        tblClassicFetchManager,
        interstitialListener,
        tblNetworkManager,
        configManager,
        publisherInfo,
        tblAdvertisingIdInfo,
        tblMonitorHelper,
        tblSessionHolder,
        tblWebViewPreloader,
        false,
        tblExternalPluginLoader,
        placementName,
        tblEventsManager,
        tblMobileLoaderJsManager,
        tblDeviceSignalCollector,
    ),
    TBLOnWebViewClickListener {
    companion object {
        private const val TAG = "TBLClassicInterstitialUnit"
    }

    /**
     * Lazy, so the config is read on the first placement check and the result is then kept for the
     * unit's lifetime.
     */
    private val placementAlias: String by lazy { configManager.getConfigValue("placementAlias", "interstitial", "taboola-vignette") }
    private val tblVerticalScrollBlocker: TBLVerticalScrollBlocker = TBLVerticalScrollBlocker()
    /**
     * Cleared on load failure here and by InterstitialViewModel after the ad is shown.
     */
    var isAdLoading = false
    /**
     * Guards the loaded notification so it fires once per fetch.
     */
    var didLoad = false
    /**
     * Runs after the close report is sent; InterstitialViewModel sets it to null in onCleared.
     */
    var doOnCloseClick: (() -> Unit)? = null

    /**
     * Subscribing this unit means web view clicks and close-button taps arrive at the overrides
     * below.
     */
    init {
        setUnitExtraProperties(
            object : HashMap<String, String>() {
                init {
                    put("isInterstitial", "true")
                }
            },
        )
        subscribeToOnWebViewClickListener(this@TBLClassicInterstitialUnit)
    }

    /**
     * Resetting the flag before the base fetch lets the first success of the new fetch notify the
     * listener again.
     */
    override fun fetchContent(): TBLClassicUnit {
        didLoad = false
        return super.fetchContent()
    }

    /**
     * Base handling always runs first. Only the first success after a reset notifies. For example:
     * fetch, success (notify), success (base only), fetch, success (notify).
     */
    override fun dispatchLoadSuccessful() {
        super.dispatchLoadSuccessful()
        if (!didLoad) {
            didLoad = true
            interstitialListener.onInterstitialLoaded()
            sendEventToKusto(TBLKustoStatus.DID_LOAD)
        }
    }

    /**
     * Clearing didLoad means a later success notifies even without a new fetch. A null message is
     * replaced with generic text, so the listener and the report always receive non-null text.
     */
    override fun dispatchLoadFailed(errorMessage: String?) {
        super.dispatchLoadFailed(errorMessage)
        didLoad = false
        isAdLoading = false
        val msg = errorMessage ?: "Error while loading interstitial"
        TBLLogger.d(TAG, msg)

        interstitialListener.interstitialDidFailToLoadAdWithError(msg)
        sendEventToKusto(TBLKustoStatus.LOAD_DID_FAIL, msg)
    }

    /**
     * The alias match ignores case. The comparison evaluates to false for a null placement, so
     * only the base check can accept null.
     */
    override fun isOwnPlacement(requestedPlacement: String?): Boolean = super.isOwnPlacement(requestedPlacement) || requestedPlacement?.equals(placementAlias, ignoreCase = true) == true

    override fun onWebViewClick() {
        interstitialListener.onInterstitialClicked()
        sendEventToKusto(TBLKustoStatus.DID_CLICK)
    }

    /**
     * Whether to intercept is decided entirely by the scroll blocker for each event.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean = tblVerticalScrollBlocker.shouldInterceptVerticalScroll(event)

    /**
     * The report is sent before the callback; with no callback set, only the report goes out.
     */
    override fun onWebViewCloseButtonClicked() {
        sendEventToKusto(TBLKustoStatus.DID_CLOSE)
        doOnCloseClick?.invoke()
    }

    /**
     * Adds nothing beyond the base behaviour.
     */
    override fun onDeeperDiveQuestionSent(question: String?) {
        super.onDeeperDiveQuestionSent(question)
    }

    /**
     * errorMsg is only supplied by the load-failure path; all other statuses send null.
     */
    fun sendEventToKusto(kustoStatus: TBLKustoStatus, errorMsg: String? = null) {
        val report = TBLClassicInterstitialKustoReport(kustoStatus, errorMsg)
        mTBLNetworkManager.kustoHandler.sendEventToKusto(report, null)
    }
}

package com.cyratra.android.zeroimplementation.interstitial

import com.cyratra.android.TBLClassicPage
import com.cyratra.android.global_components.network.TBLNetworkManager
import com.cyratra.android.global_components.network.requests.kusto.TBLZeroImplementationKustoReport
import com.cyratra.android.listeners.TBLClassicInterstitialListener
import com.cyratra.android.utils.TBLLogger
import com.cyratra.android.zeroimplementation.TBLZeroImplFeatureConfig
import com.cyratra.android.zeroimplementation.TBLZeroImplManager
import com.cyratra.android.zeroimplementation.TBLZeroImplTriggers
import com.cyratra.android.zeroimplementation.tracking.TBLLifecycleObservers

/**
 * Shows the configured interstitial on the configured triggers, without the publisher's code:
 * each trigger builds the page, loads the interstitial and shows it once loaded.
 */
internal class TBLInterstitialZeroImplFeature(
    private val config: TBLZeroImplFeatureConfig,
    private val networkManager: TBLNetworkManager,
    private val classicPageFactory: TBLZeroImplManager.ClassicPageFactory,
    lifecycleObservers: TBLLifecycleObservers,
) {
    private companion object {
        const val TAG = "TBLInterstitialZeroImplFeature"
    }

    private val triggers = TBLZeroImplTriggers("interstitial", config, lifecycleObservers) { show() }

    // Kept until the interstitial is dismissed or fails to load, as a publisher keeps its page:
    // InterstitialViewModel holds the unit only weakly.
    private var shownPage: TBLClassicPage? = null

    private fun show() {
        triggers.busy = true
        val page = classicPageFactory.createPage(config.pageType, config.pageUrl).also { shownPage = it }
        page.initInterstitial(config.placementName, config.mode, config.cseg, object : TBLClassicInterstitialListener() {
            override fun onInterstitialLoaded() {
                page.showInterstitial()
            }

            override fun interstitialDidFailToLoadAdWithError(message: String?) {
                TBLLogger.w(TAG, "[ZeroImpl] interstitial failed to load: $message")
                networkManager.getKustoHandler().sendEventToKusto(
                    TBLZeroImplementationKustoReport("interstitial failed to load - $message"), null)
                shownPage = null
                triggers.busy = false
            }

            override fun onInterstitialPresented() {
                triggers.markShown()
            }

            override fun onInterstitialDismissed() {
                page.clearAllWidgets()
                shownPage = null
                triggers.busy = false
            }
        })
        page.loadInterstitial()
    }
}

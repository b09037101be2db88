/*
 * Creates zero-implementation features from configuration as soon as it is constructed. Depending
 * on shouldWaitForConfiguration, the init block either reads the cached config at once or
 * subscribes for the next ready or error callback. Both paths end in createFeaturesFromConfig,
 * which gets the JSON source from getZeroImplObjectFromProperConfig and builds the exploreMore and
 * interstitial features from it. The callbacks post their work to the main looper. The manager
 * keeps no reference to the feature objects it constructs.
 */
package com.cyratra.android.zeroimplementation

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.cyratra.android.TBLClassicPage
import com.cyratra.android.global_components.TBLOnReadyListener
import com.cyratra.android.global_components.configuration.TBLConfigManager
import com.cyratra.android.global_components.network.TBLNetworkManager
import com.cyratra.android.utils.TBLLogger
import com.cyratra.android.zeroimplementation.exploremore.TBLExploreMoreZeroImplFeature
import com.cyratra.android.zeroimplementation.interstitial.TBLInterstitialZeroImplFeature
import com.cyratra.android.zeroimplementation.tracking.TBLLifecycleObservers
import org.json.JSONObject

internal class TBLZeroImplManager(
    private val configManager: TBLConfigManager,
    private val networkManager: TBLNetworkManager,
    private val lifecycleObservers: TBLLifecycleObservers,
    private val classicPageFactory: ClassicPageFactory,
) {

    /**
     * Passed through to each feature so it can obtain a TBLClassicPage for the configured pageType
     * and pageUrl.
     */
    internal fun interface ClassicPageFactory {
        fun createPage(pageType: String, pageUrl: String): TBLClassicPage
    }

    private val configParser = TBLZeroImplConfigParser(networkManager)
    /**
     * Bound to the main looper; it runs the toast and the callback-driven feature creation on the
     * main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    private companion object {
        val TAG = "TBLZeroImplManager"
        const val ZERO_IMPL_FEATURES_KEY = "zeroImplFeatures"
        const val EXPLORE_MORE_KEY = "exploreMore"
        const val INTERSTITIAL_KEY = "interstitial"
        const val ANALYZER_OVERRIDE_TOAST = "SDK Config is overridden by the Monitor app"
    }

    /**
     * The false argument on the else path selects the shared-preference copy rather than the live
     * configuration.
     */
    init {
        if (configManager.shouldWaitForConfiguration()) {
            TBLLogger.d(TAG, "[ZeroImpl] init-sync enabled, waiting for configuration")
            waitForConfigReady()
        } else {
            TBLLogger.d(TAG, "[ZeroImpl] init-sync disabled, reading cached config")
            createFeaturesFromConfig(false)
        }
    }

    private fun createFeatures(zeroImplFeatureObj: JSONObject) {
        // exploreMore is built even with no triggers, and an empty trigger list is not reported
        // for it because the default false is used.
        configParser.parseFromFeaturesRoot(zeroImplFeatureObj, EXPLORE_MORE_KEY)?.let { TBLExploreMoreZeroImplFeature(it, networkManager, classicPageFactory, lifecycleObservers) }
        // interstitial passes true so that a missing or empty triggers array is reported, and the
        // feature is not created at all without triggers.
        configParser.parseFromFeaturesRoot(zeroImplFeatureObj, INTERSTITIAL_KEY, true)?.let {
            if (it.triggers.isEmpty()) {
                TBLLogger.d(TAG, "[ZeroImpl] $INTERSTITIAL_KEY: no triggers configured, skipping")
            } else {
                TBLInterstitialZeroImplFeature(it, networkManager, classicPageFactory, lifecycleObservers)
            }
        }
    }

    /**
     * The toast depends only on the analyzer flag, so it appears even when no object was found or
     * nothing parsed.
     */
    internal fun createFeaturesFromConfig(fromConfig: Boolean) {
        getZeroImplObjectFromProperConfig(fromConfig)?.let { createFeatures(it) }
        if (configManager.isZeroImplConfigFromAnalyzer()) {
            showAnalyzerToast()
        }
    }

    private fun showAnalyzerToast() {
        mainHandler.post {
            Toast.makeText(lifecycleObservers.application, ANALYZER_OVERRIDE_TOAST, Toast.LENGTH_LONG).show()
        }
    }

    private fun waitForConfigReady() {
        // Each callback unsubscribes itself first, so feature creation happens at most once per
        // subscription.
        val listener = object : TBLOnReadyListener {
            override fun onReady() {
                configManager.unsubscribeFromConfigurationChanges(this)
                mainHandler.post { createFeaturesFromConfig(true) }
            }

            override fun onError(message: String?) {
                configManager.unsubscribeFromConfigurationChanges(this)
                val msg = if (message.isNullOrBlank()) "Configuration failed to load" else message
                TBLLogger.w(TAG, "[ZeroImpl] init-sync failed: $msg")
                // On error, features are built only when an analyzer override exists.
                // getZeroImplObjectFromProperConfig then returns that override, so the cached
                // config is not read.
                if (configManager.getAnalyzerZeroImplOverride() != null) {
                    mainHandler.post { createFeaturesFromConfig(false) }
                }
            }
        }
        configManager.subscribeToConfigurationChanges(listener)
    }

    /**
     * Precedence is the analyzer override first, then the live configuration when fromConfig is
     * true, otherwise the shared-preference copy. It returns null when the chosen config or its
     * zeroImplFeatures entry is missing.
     */
    fun getZeroImplObjectFromProperConfig(fromConfig: Boolean): JSONObject? {
        var zeroImplObj = configManager.getAnalyzerZeroImplOverride()
        if (zeroImplObj != null) {
            TBLLogger.d(TAG, "[ZeroImpl] config received from analyzer app")
        } else {
            val config = if (fromConfig) {
                configManager.getConfiguration()
            } else {
                configManager.getConfigFromSharedPref()
            }
            zeroImplObj = config?.optJSONObject(ZERO_IMPL_FEATURES_KEY)
        }
        return zeroImplObj
    }
}

/*
 * Builds a classic page on each trigger and opens Explore More over the current FragmentActivity.
 * The shared trigger helper supplies the debounce, the cooldown and the busy gate. Busy is set
 * before the open and cleared on close or error. The cooldown starts only when the sheet reports
 * that it opened.
 */
package com.cyratra.android.zeroimplementation.exploremore

import androidx.fragment.app.FragmentActivity
import com.cyratra.android.global_components.network.TBLNetworkManager
import com.cyratra.android.global_components.network.requests.kusto.TBLZeroImplementationKustoReport
import com.cyratra.android.listeners.TBLExploreMoreClassicListener
import com.cyratra.android.utils.TBLLogger
import com.cyratra.android.zeroimplementation.TBLZeroImplFeatureConfig
import com.cyratra.android.zeroimplementation.TBLZeroImplManager
import com.cyratra.android.zeroimplementation.TBLZeroImplTriggers
import com.cyratra.android.zeroimplementation.tracking.TBLLifecycleObservers

/**
 * Opens the configured Explore More over the current screen on the configured triggers, without
 * the publisher's code.
 */
internal class TBLExploreMoreZeroImplFeature(
    private val config: TBLZeroImplFeatureConfig,
    private val networkManager: TBLNetworkManager,
    private val classicPageFactory: TBLZeroImplManager.ClassicPageFactory,
    private val lifecycleObservers: TBLLifecycleObservers,
) {
    private companion object {
        const val TAG = "TBLExploreMoreZeroImplFeature"
    }

    /**
     * This lambda runs on the main thread, from the trigger helper's posted runnable.
     */
    private val triggers = TBLZeroImplTriggers("exploreMore", config, lifecycleObservers) { show() }

    private fun show() {
        // A current activity that is not a FragmentActivity is treated the same as having none.
        val activity = lifecycleObservers.currentActivityTracker.currentActivity as? FragmentActivity
        if (activity == null || activity.isFinishing) {
            TBLLogger.d(TAG, "[ZeroImpl] no current screen to open Explore More on")
            return
        }
        // Set before opening, so triggers that fire while the page loads are gated out.
        triggers.busy = true
        val page = classicPageFactory.createPage(config.pageType, config.pageUrl)
        page.showExploreMore(activity, config.placementName, config.mode, object : TBLExploreMoreClassicListener() {
            override fun exploreMoreDidOpen() {
                triggers.markShown()
            }

            override fun exploreMoreDidClose() {
                triggers.busy = false
            }

            override fun exploreMoreDidReceiveError(errorMessage: String) {
                TBLLogger.w(TAG, "[ZeroImpl] Explore More failed: $errorMessage")
                networkManager.getKustoHandler().sendEventToKusto(
                    TBLZeroImplementationKustoReport("exploreMore failed with error - $errorMessage"), null)
                // Clearing busy lets the next trigger try again; a cooldown applies only if
                // exploreMoreDidOpen had already fired.
                triggers.busy = false
            }
        })
    }
}

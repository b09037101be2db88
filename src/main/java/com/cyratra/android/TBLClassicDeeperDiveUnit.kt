/*
 * Turns the classic widget unit into a deeper-dive unit that loads only while a config kill switch
 * is off and opens a bottom sheet for each question sent from its web view. At construction it
 * tags its unit properties, reads the kill switch once and registers itself for web-view clicks.
 * fetchContent raises isFetching, and the two dispatch overrides clear it, notify the listener and
 * send a Kusto event. onDeeperDiveQuestionSent hands the URL to showDeeperDiveFragment, which
 * builds a full-screen unit and shows it in a bottom sheet under a fixed fragment tag.
 */
package com.cyratra.android

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentManager
import com.cyratra.android.deeperdive.DeeperDiveBottomSheetDialogFragment
import com.cyratra.android.global_components.advertisingid.TBLAdvertisingIdInfo
import com.cyratra.android.global_components.configuration.TBLConfigManager
import com.cyratra.android.global_components.devicesignals.TBLDeviceSignalCollector
import com.cyratra.android.global_components.eventsmanager.TBLEventsManager
import com.cyratra.android.global_components.monitor.TBLMonitorHelper
import com.cyratra.android.global_components.network.TBLNetworkManager
import com.cyratra.android.global_components.network.requests.kusto.TBLDeeperDiveKustoReport
import com.cyratra.android.global_components.session.TBLSessionHolder
import com.cyratra.android.listeners.TBLClassicDeeperDiveListener
import com.cyratra.android.plugins.TBLExternalPluginLoader
import com.cyratra.android.tblweb.TBLMobileLoaderJsManager
import com.cyratra.android.tblweb.TBLWebUnit
import com.cyratra.android.tblweb.TBLWebViewPreloader
import com.cyratra.android.utils.TBLDarkModeUtil
import com.cyratra.android.utils.TBLLogger
import java.util.Locale
import java.util.Objects

open class TBLClassicDeeperDiveUnit(
    context: Context,
    fetchManager: TBLClassicFetchManager,
    private val tblClassicDeeperDiveListener: TBLClassicDeeperDiveListener,
    private val tblNetworkManager: TBLNetworkManager,
    private val tblConfigManager: TBLConfigManager,
    publisherInfo: TBLPublisherInfo,
    advertisingIdInfo: TBLAdvertisingIdInfo,
    monitorHelper: TBLMonitorHelper,
    sessionHolder: TBLSessionHolder,
    webViewPreloader: TBLWebViewPreloader,
    pluginLoader: TBLExternalPluginLoader,
    private val fragmentManager: FragmentManager,
    eventsManager: TBLEventsManager,
    shouldAllowNonOrganicClickOverride: Boolean = false,
    renderCtaUnitOnTop: Boolean = false,
    mobileLoaderJsManager: TBLMobileLoaderJsManager,
    deviceSignalCollector: TBLDeviceSignalCollector?
) : TBLClassicUnit(
    context,
    fetchManager,
    tblClassicDeeperDiveListener,
    tblNetworkManager,
    tblConfigManager,
    publisherInfo,
    advertisingIdInfo,
    monitorHelper,
    sessionHolder,
    webViewPreloader,
    shouldAllowNonOrganicClickOverride,
    pluginLoader,
    null,
    eventsManager,
    mobileLoaderJsManager,
    deviceSignalCollector
), TBLOnWebViewClickListener {

    /**
     * Starts false, and is also the fallback passed to the config lookup, so a missing key leaves
     * the switch off.
     */
    private var isDeeperDiveKillSwitchEnabled = false
    /**
     * Set only in fetchContent. It makes onDeeperDiveLoaded fire once per fetch, so successful
     * loads not started by fetchContent never reach the listener.
     */
    private var isFetching = false
    /**
     * Copied into each full-screen unit when its sheet is built, so a change here affects only
     * sheets opened afterwards.
     */
    var shouldCloseDeeperDiveOnOrganicClick = false

    internal val webUnit: TBLWebUnit
        get() = tblWebUnit

    init {
        // The values are strings, so renderCtaUnitOnTop becomes "true" or "false".
        setUnitExtraProperties(object : HashMap<String, String>() {
            init {
                put("isDeeperDive", "true")
                put("renderCtaUnitOnTop", renderCtaUnitOnTop.toString())
            }
        })
        // This is the only call to the kill-switch read in this class, so a config change after
        // construction has no effect on this unit.
        updateDeeperDiveKillSwitchFromConfig()
        subscribeToOnWebViewClickListener(this)
        setContainerIdForUnit("deeper-dive-container")
    }

    private fun enableWebViewDarkMode() {
        val localTblWebView = tblWebView
        if (localTblWebView != null) {
            TBLDarkModeUtil.enableWebViewDarkMode(isDarkModeEnabled, localTblWebView)
        } else {
            TBLLogger.w(TAG, "updateWebView failed: WebView is null")
        }
    }

    private fun enableWebViewFocusAfterLayout() {
        val localTblWebView = tblWebView
        if (localTblWebView == null) {
            TBLLogger.w(TAG, "updateWebView failed: WebView is null")
            return
        }
        // If layout is already done and none is pending, focus is enabled at once. Otherwise it
        // waits for the next layout pass.
        if (isLaidOut && !isLayoutRequested) {
            localTblWebView.isFocusable = true
            localTblWebView.isFocusableInTouchMode = true
        } else {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself first, so focus is enabled on one layout change
                    // only.
                    v.removeOnLayoutChangeListener(this)
                    localTblWebView.isFocusable = true
                    localTblWebView.isFocusableInTouchMode = true
                }
            })
        }
    }

    /**
     * details is null for events that carry no message, such as onDeeperDiveLoaded.
     */
    private fun sendKustoEventForDeeperDive(eventName: String, details: String? = null) {
        val kustoReport = TBLDeeperDiveKustoReport(eventName, details)
        tblNetworkManager.kustoHandler.sendEventToKusto(kustoReport, null)
    }

    private fun showDeeperDiveFragment(url: String) {
        if (url.isBlank()) {
            TBLLogger.e(TAG, "Cannot open Deeper Dive: question URL is empty.")
            tblClassicDeeperDiveListener.onDeeperDiveLoadFailedWithError("Cannot open Deeper Dive: question URL is empty.")
            return
        }

        // A sheet with this tag counts as already open. The duplicate request goes to Kusto only
        // and the listener is not told.
        if (fragmentManager.findFragmentByTag("deeper_dive_bottom_sheet") != null) {
            TBLLogger.d(TAG, "Deeper Dive bottom sheet is already open. Ignoring duplicate open request.")
            sendKustoEventForDeeperDive("onDeeperDiveLoadFailedWithError", "Deeper Dive bottom sheet is already open. Ignoring duplicate open request.")
            return
        }

        // Declared before the full-screen unit so its close lambda can capture it. The lambda
        // reads it when called, after the assignment below. An earlier call finds null and does
        // nothing.
        var deeperDiveBottomSheet: DeeperDiveBottomSheetDialogFragment? = null
        val fullScreenUnit = TBLClassicDeeperDiveFullScreenUnit(
            Objects.requireNonNull(context),
            url,
            isDarkModeEnabled,
            { deeperDiveBottomSheet?.dismiss() },
            shouldCloseDeeperDiveOnOrganicClick,
            mShouldAllowNonOrganicClickOverride,
            tblNetworkManager,
            tblClassicDeeperDiveListener
        )
        deeperDiveBottomSheet =
            DeeperDiveBottomSheetDialogFragment.newInstance(fullScreenUnit, isDarkModeEnabled)
        deeperDiveBottomSheet.show(fragmentManager, "deeper_dive_bottom_sheet")
    }

    private fun updateDeeperDiveKillSwitchFromConfig() {
        isDeeperDiveKillSwitchEnabled = tblConfigManager.getConfigValue(
            "deeperDiveKillSwitch",
            isDeeperDiveKillSwitchEnabled
        )
    }

    /**
     * The base handling runs first. A null error becomes "Unknown load failure error". Only
     * "deeperDiveDisabled" hides and resets the unit without a listener callback. Every other
     * message reaches the listener.
     */
    override fun dispatchLoadFailed(error: String?) {
        super.dispatchLoadFailed(error)
        val errorMessage = error ?: "Unknown load failure error"
        isFetching = false
        if (errorMessage.equals("deeperDiveDisabled")) {
            visibility = GONE
            super.reset()
            TBLLogger.d(TAG, "DeeperDive is disabled.")
            sendKustoEventForDeeperDive("onDeeperDiveLoadFailedWithError", "DeeperDive is disabled.")
        } else {
            tblClassicDeeperDiveListener.onDeeperDiveLoadFailedWithError(errorMessage)
            sendKustoEventForDeeperDive("onDeeperDiveLoadFailedWithError", errorMessage)
        }
    }

    /**
     * Focus and dark mode are applied on every successful load. The loaded callback and its Kusto
     * event depend on isFetching.
     */
    override fun dispatchLoadSuccessful() {
        super.dispatchLoadSuccessful()
        enableWebViewFocusAfterLayout()
        enableWebViewDarkMode()
        if (isFetching) {
            tblClassicDeeperDiveListener.onDeeperDiveLoaded()
            isFetching = false
            sendKustoEventForDeeperDive("onDeeperDiveLoaded")
        }
    }

    override fun fetchContent(): TBLClassicUnit {
        // With the kill switch on, the unit hides and returns itself without calling the base
        // fetch. isFetching stays false, so no load callback follows.
        if (isDeeperDiveKillSwitchEnabled) {
            this.visibility = GONE
            TBLLogger.d(TAG, "DeeperDive kill switch is ON. Skipping content fetch.")
            return this
        }
        isFetching = true
        return super.fetchContent()
    }

    override fun onDeeperDiveQuestionSent(url: String) {
        super.onDeeperDiveQuestionSent(url)
        // The match is case-sensitive. A URL containing "suggested_tag=free" sends
        // onDeeperDiveClick first. The sheet opens either way.
        if (url.contains("suggested_tag=free", false)) {
            sendKustoEventForDeeperDive("onDeeperDiveClick")
        }
        showDeeperDiveFragment(url)
    }

    override fun setPageType(pageType: String): TBLClassicUnit {
        // Locale.ROOT makes the lowercasing independent of the device locale. For example,
        // "Article" is always passed on as "article".
        return super.setPageType(pageType.lowercase(Locale.ROOT))
    }

    override fun setTag(tag: String): TBLClassicUnit {
        return super.setTag(tag)
    }

    companion object {
        /**
         * Used as the log tag by every logging call in this class.
         */
        private var TAG = TBLClassicDeeperDiveUnit::class.simpleName
    }
}

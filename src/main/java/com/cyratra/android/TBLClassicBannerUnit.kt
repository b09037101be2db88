/*
 * A fixed-size banner view built on the classic unit. Each constructor reads a kill switch and an
 * auto-refresh interval from configuration, and fetchContent checks the kill switch before each
 * fetch. After a successful load it sizes this view and its first child to 320x50, reports load
 * and show events, and schedules the next fetch on a main-thread handler. A failed load is
 * reported and also reschedules. Hiding or detaching the view cancels any pending refresh, and the
 * isFetching flag links each fetch to the load callback that follows it.
 */
package com.cyratra.android

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import com.cyratra.android.global_components.configuration.TBLConfigManager
import com.cyratra.android.global_components.network.TBLNetworkManager
import com.cyratra.android.global_components.network.requests.kusto.TBLBannerKustoReport
import com.cyratra.android.global_components.network.requests.kusto.TBLKustoStatus
import com.cyratra.android.listeners.TBLClassicBannerListener
import com.cyratra.android.utils.TBLLogger
import com.cyratra.android.utils.TBLVerticalScrollBlocker
import com.cyratra.android.utils.TBLVisibilityUtil

import java.util.concurrent.TimeUnit

import kotlin.math.abs

internal class TBLClassicBannerUnit : TBLClassicUnit, TBLOnWebViewClickListener {

    private val tblVerticalScrollBlocker = TBLVerticalScrollBlocker()
    private val refreshHandler = Handler(Looper.getMainLooper())
    /**
     * Set to true only when fetchContent gets past the kill switch, and cleared after each success
     * or failure dispatch. A success that arrives without a fetch sends no load or show events and
     * schedules no refresh.
     */
    private var isFetching = false

    private val networkManager: TBLNetworkManager
    private var configManager: TBLConfigManager

    /**
     * Zero means auto-refresh is off. This value is also the default passed to the config lookup.
     */
    private var bannerAutoRefreshIntervalSeconds = 0
    private var isBannerKillSwitchEnabled = false

    /**
     * The same Runnable instance is used every time, so removeCallbacks can cancel it. It goes
     * through fetchContent, which checks the kill switch again.
     */
    private val refreshRunnable = Runnable {
        TBLLogger.d(TAG, "Auto-refreshing banner content.")
        fetchContent()
    }

    // ------------------------   region Constructors  ------------------------ //
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Registers this view so clicks in the web view reach onWebViewClick.
        subscribeToOnWebViewClickListener(this)
        val tblImpl = Taboola.getTBLImpl()
        networkManager = tblImpl.getNetworkManager()
        configManager = tblImpl.loadAndGetConfigManager()
        getBannerParamsFromConfig()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        subscribeToOnWebViewClickListener(this)
        val tblImpl = Taboola.getTBLImpl()
        networkManager = tblImpl.getNetworkManager()
        configManager = tblImpl.loadAndGetConfigManager()
        getBannerParamsFromConfig()
    }

    /**
     * Takes the network and config managers from the caller instead of from the Taboola instance.
     */
    internal constructor(
        context: Context,
        networkManager: TBLNetworkManager,
        configManager: TBLConfigManager,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        subscribeToOnWebViewClickListener(this)
        this.networkManager = networkManager
        this.configManager = configManager
        getBannerParamsFromConfig()
    }

    // ------------------------   region Private methods  ------------------------ //

    private fun getAutoRefreshIntervalInMillis(): Long {
        // For example, an interval of 30 seconds gives 30000 ms.
        return TimeUnit.SECONDS.toMillis(bannerAutoRefreshIntervalSeconds.toLong())
    }

    // Initializes the banner settings from the config manager.
    private fun getBannerParamsFromConfig() {
        // The current field values act as the defaults. In the constructor, a missing key leaves
        // the kill switch off and the interval at 0.
        isBannerKillSwitchEnabled =
            configManager.getConfigValue("bannerKillSwitch", isBannerKillSwitchEnabled)
        bannerAutoRefreshIntervalSeconds = configManager.getConfigIntValueWithDoubleFallback(
            "bannerAutoRefreshInterval", bannerAutoRefreshIntervalSeconds
        )
    }

    /**
     * For example, a height of 53 dp gives |53 - 50| = 3, which is above 2, so it is out of
     * tolerance. A height of 52 dp is within tolerance.
     */
    private fun isHeightOutOfTolerance(actualHeightInDp: Int) =
        abs(actualHeightInDp - DECLARED_HEIGHT_IN_DP) > TOLERANCE_HEIGHT_IN_DP

    private fun scheduleAutoRefresh() {
        // Removing the callback first keeps at most one refresh pending, even when success and
        // failure both reschedule.
        refreshHandler.removeCallbacks(refreshRunnable)
        if (bannerAutoRefreshIntervalSeconds > 0) {
            val interval = getAutoRefreshIntervalInMillis()
            TBLLogger.d(TAG, "Scheduling banner auto-refresh in $interval ms.")
            refreshHandler.postDelayed(refreshRunnable, interval)
        }
    }

    private fun sendKustoEventForBanner(eventType: TBLKustoStatus, errorReason: String? = null) {
        val event = TBLBannerKustoReport(eventType.getEventName(), errorReason)
        networkManager.getKustoHandler().sendEventToKusto(event, null)
    }

    private fun setBannerBackgroundColor() {
        val bannerBgColorResId =
            if (isDarkModeEnabled()) {
                R.color.transparent_black_color
            } else {
                R.color.banner_light_background_color
            }
        setBackgroundColor(context.getColor(bannerBgColorResId))
    }

    private fun updateBannerView() {
        // The width fills the parent and the height wraps its content, so this view takes the
        // fixed height of its child.
        this.layoutParams = layoutParams.apply {
            width = LayoutParams.MATCH_PARENT
            height = LayoutParams.WRAP_CONTENT
        }
    }

    private fun updateWebViewLayoutParams() {
        // Whatever view sits at index 0 is treated as the web view and resized.
        val webView = getChildAt(0)
        if (webView != null) {
            // The declared 320x50 size is in CSS pixels and is converted to device pixels.
            val widthInPx = TBLVisibilityUtil.convertCssPixelToPixel(DECLARED_WIDTH_IN_DP)
            val heightInPx = TBLVisibilityUtil.convertCssPixelToPixel(DECLARED_HEIGHT_IN_DP)
            val webViewParams = webView.layoutParams
            webViewParams.width = widthInPx
            webViewParams.height = heightInPx
            (webViewParams as? FrameLayout.LayoutParams)?.gravity = Gravity.CENTER
            webView.layoutParams = webViewParams
            // hides the vertical scroll bar of the webview
            webView.isVerticalScrollBarEnabled = false
        } else {
            TBLLogger.w(TAG, "updateWebView failed: WebView child not found at index 0.")
        }
    }

    // ------------------------   region Overridden methods  ------------------------ //

    override fun fetchContent(): TBLClassicUnit {
        // When the kill switch is on, the method returns this without fetching and leaves
        // isFetching as it is.
        return if (!isBannerKillSwitchEnabled) {
            isFetching = true
            super.fetchContent()
        } else {
            TBLLogger.d(TAG, "Banner kill switch is ON. Skipping content fetch.")
            this
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        refreshHandler.removeCallbacks(refreshRunnable)
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // The blocker alone decides whether this view takes the touch stream away from its
        // children.
        return tblVerticalScrollBlocker.shouldInterceptVerticalScroll(event)
    }

    override fun onWebViewClick() {
        sendKustoEventForBanner(TBLKustoStatus.DID_CLICK)
    }

    override fun dispatchLoadSuccessful() {
        super.dispatchLoadSuccessful()
        // This reads the height from the layout params as they stand before updateBannerView
        // changes them. A mismatch is only logged.
        val actualHeightInDp = TBLVisibilityUtil.convertToCssPixel(layoutParams.height)
        if (isHeightOutOfTolerance(actualHeightInDp)) {
            TBLLogger.d(
                TAG,
                "The height of the banner content $actualHeightInDp does not match the declared banner height ($DECLARED_HEIGHT_IN_DP)."
            )
        }
        setBannerBackgroundColor()
        updateBannerView()
        updateWebViewLayoutParams()
        if (isFetching) {
            sendKustoEventForBanner(TBLKustoStatus.DID_LOAD)

            // Dispatch show event only if the banner is actually visible
            if (visibility == View.VISIBLE) {
                sendKustoEventForBanner(TBLKustoStatus.DID_SHOW)
                (getTBLClassicListener() as? TBLClassicBannerListener)?.bannerDidShow()
                scheduleAutoRefresh()
            }
        }
        isFetching = false
    }

    override fun dispatchLoadFailed(reason: String?) {
        super.dispatchLoadFailed(reason)
        // A null reason is replaced so the report always carries a message.
        val message = reason ?: "Unknown load failure error"
        sendKustoEventForBanner(TBLKustoStatus.LOAD_DID_FAIL, message)
        isFetching = false
        // Rescheduling after a failure retries at the same interval. An interval of 0 means no
        // retry.
        scheduleAutoRefresh()
    }

    // This method overrides the view's visibility
    // to dispatch the correct Kusto event.
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Setting the view back to VISIBLE does not restart the refresh; only the next successful
        // fetch while visible does.
        if (visibility == View.INVISIBLE || visibility == View.GONE) {
            refreshHandler.removeCallbacks(refreshRunnable)
            sendKustoEventForBanner(TBLKustoStatus.DID_REMOVE_BANNER)
        }
    }

    companion object {
        private const val TAG = "TBLClassicBannerUnit"

        // Banner size is fixed at 320x50 DP
        private const val DECLARED_WIDTH_IN_DP = 320
        private const val DECLARED_HEIGHT_IN_DP = 50

        /**
         * Allowed difference in dp between the measured height and the declared height before a
         * mismatch is logged.
         */
        private const val TOLERANCE_HEIGHT_IN_DP = 2
    }
}

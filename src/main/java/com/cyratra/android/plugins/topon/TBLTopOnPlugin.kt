package com.cyratra.android.plugins.topon

import android.os.Handler
import android.os.Looper
import com.cyratra.android.TBLClassicPage
import com.cyratra.android.TBLPublisherInfo
import com.cyratra.android.Taboola
import com.cyratra.android.listeners.TBLClassicInterstitialListener
import com.cyratra.android.utils.TBLExceptionUtils
import com.cyratra.android.utils.TBLLogger
import java.lang.reflect.Method
import java.lang.reflect.Proxy

/**
 * Taboola plugin for TopOn mediation platform.
 *
 * Uses the Taboola Classic Page API for interstitial ads via the [TBLClassicInterstitialListener].
 *
 * The URL is passed through to the Taboola SDK's [TBLClassicPage.initInterstitial] without
 * any transformation.
 *
 * @param impl The TaboolaTopOnPlugin implementation (must implement setTBLTopOnPluginCallback).
 */
class TBLTopOnPlugin(impl: Any) {

    companion object {
        @JvmStatic
        val TAG = "TBLTopOnPlugin"

        /**
         * Initializes the Taboola SDK for the given publisher name if it has not been
         * initialized yet, or warns if it is already bound to a different publisher than
         * the dashboard config.
         */
        private fun initializePublisher(publisherName: String, apiKey: String) {
            try {
                val tblImpl = Taboola.getTBLImpl()
                if (tblImpl == null) {
                    TBLLogger.e(TAG, "Cannot initialize publisher - Taboola SDK core not available")
                    return
                }

                // An existing registration always wins. The SDK is initialized here only when no
                // publisher is registered yet.
                val existingPublisherInfo = tblImpl.publisherInfo
                if (existingPublisherInfo == null) {
                    TBLLogger.d(TAG, "No Taboola publisher registered; initializing with publisher=$publisherName")
                    val newPublisherInfo = TBLPublisherInfo(publisherName)
                    // An empty apiKey is treated as absent and not set on the publisher info.
                    if (apiKey.isNotEmpty()) {
                        newPublisherInfo.setApiKey(apiKey)
                    }
                    Taboola.init(newPublisherInfo)
                    return
                }

                // A different publisher is only warned about; the SDK is never re-initialized.
                if (existingPublisherInfo.publisherName != publisherName) {
                    TBLLogger.w(
                        TAG,
                        "Taboola already initialized with publisher '${existingPublisherInfo.publisherName}'; " +
                            "keeping it and ignoring TopOn dashboard publisher '$publisherName'. " +
                            "Check the dashboard config if this is unintended."
                    )
                    return
                }

                TBLLogger.d(TAG, "Taboola publisher '$publisherName' already registered; skipping self-init")
            } catch (e: Exception) {
                // Failures are logged and not rethrown, so a later load still runs and reports its
                // own error.
                TBLLogger.e(TAG, "Error initializing Taboola publisher: ${TBLExceptionUtils.getErrorMessage(e)}")
            }
        }

        /**
         * Handles callback method invocations from the TopOn plugin bridge.
         *
         * @param plugin The [TBLTopOnPlugin] instance holding plugin state (e.g. ad loaded flag).
         * @param proxy The dynamic proxy instance
         * @param method The method being invoked
         * @param args Method arguments
         * @return Method return value
         */
        private fun handlePluginCallback(plugin: TBLTopOnPlugin, proxy: Any?, method: Method, args: Array<Any?>?): Any? {
            return when (method.name) {
                "loadInterstitial" -> {
                    // Argument positions are publisher, placement, mode, url, pageType and custom
                    // segment, then the callback object at 6. Missing or non-String values become
                    // "".
                    plugin.loadInterstitial(
                        getStringFromArguments(args, 0),
                        getStringFromArguments(args, 1),
                        getStringFromArguments(args, 2),
                        getStringFromArguments(args, 3),
                        getStringFromArguments(args, 4),
                        getStringFromArguments(args, 5),
                        args?.getOrNull(6)
                    )
                    null
                }
                "showInterstitial" -> {
                    plugin.showInterstitial()
                    null
                }
                "destroyInterstitial" -> {
                    plugin.destroyInterstitial()
                    null
                }
                "ensurePublisherInitialized" -> {
                    plugin.ensurePublisherInitialized(
                        getStringFromArguments(args, 0),
                        getStringFromArguments(args, 1)
                    )
                    null
                }
                "sendLog" -> {
                    val tag = getStringFromArguments(args, 0, TAG)
                    val level = getStringFromArguments(args, 1, "VERBOSE")
                    // The message has no default, so a missing, non-String or blank message logs
                    // nothing.
                    val message = args?.getOrNull(2) as? String

                    if (!message.isNullOrBlank()) {
                        // An unrecognised level is logged at verbose, the same as "VERBOSE".
                        when (level) {
                            "ERROR" -> TBLLogger.e(tag, message)
                            "WARN" -> TBLLogger.w(tag, message)
                            "INFO" -> TBLLogger.i(tag, message)
                            "DEBUG" -> TBLLogger.d(tag, message)
                            "VERBOSE" -> TBLLogger.v(tag, message)
                            else -> TBLLogger.v(tag, message)
                        }
                    }
                    null
                }
                "getSdkVersion" -> {
                    "4.0.42"
                }
                "isInterstitialReady" -> {
                    // This is answered synchronously on the calling thread, so a load or destroy
                    // still queued on the main handler is not yet reflected.
                    plugin.isInterstitialReady()
                }
                else -> {
                    // Unhandled methods return null. The proxy rejects that for a method with a
                    // primitive return type.
                    TBLLogger.w(TAG, "Unhandled TaboolaTopOnPluginCallback method: ${method.name}")
                    null
                }
            }
        }

        /**
         * Safely extracts a String value from the method arguments array.
         * @param args The method arguments
         * @param index The index of the argument to extract
         * @param defaultValue The default value to return if the argument is missing or not a String
         * @return The String value at the given index, or the default value if not available
         */
        private fun getStringFromArguments(args: Array<Any?>?, index: Int, defaultValue: String = ""): String {
            // A null, absent or non-String argument yields defaultValue, so callers never receive
            // null.
            return args?.getOrNull(index) as? String ?: defaultValue
        }
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    // MARK: - State

    @Volatile
    private var taboolaPage: TBLClassicPage? = null

    @Volatile
    internal var isAdLoaded = false

    @Volatile
    private var currentAdEventCallback: Any? = null

    // MARK: - Initialization

    init {
        injectPluginCallback(impl)
    }

    // MARK: - Callback Injection

    @Suppress("TooGenericExceptionThrown")
    private fun injectPluginCallback(impl: Any) {
        try {
            // The callback interface is looked up by name and proxied in its own class loader, so
            // every call TopOn makes on it lands in handlePluginCallback with this instance bound.
            val callbackInterface = Class.forName("com.cyratra.taboola_topon.TaboolaTopOnPluginCallback")
            val callback = Proxy.newProxyInstance(
                callbackInterface.classLoader,
                arrayOf(callbackInterface)
            ) { proxy, method, args ->
                handlePluginCallback(this, proxy, method, args)
            }
            // getMethod finds only public methods, so impl must expose a public
            // setTBLTopOnPluginCallback taking exactly the callback interface.
            val setCallbackMethod = impl.javaClass.getMethod(
                "setTBLTopOnPluginCallback",
                callbackInterface
            )
            setCallbackMethod.invoke(impl, callback)

            TBLLogger.d(TAG, "TopOn plugin callback injected successfully")
        } catch (e: Exception) {
            TBLLogger.e(TAG, "Failed to inject TopOn plugin callback: ${TBLExceptionUtils.getErrorMessage(e)}")
            // Rethrown so the constructor fails outright rather than leaving a plugin that TopOn
            // can never call.
            throw e
        }
    }

    // MARK: - Callback Invocation

    /**
     * Invokes a method on the callback object with the given arguments.
     *
     * @param methodName Name of the callback method
     * @param args Additional string arguments to pass (error code, message, etc.).
     *             The number of args determines the method signature — one arg = one String parameter.
     */
    @Suppress("TooGenericExceptionCaught")
    private fun invokeCallback(methodName: String, vararg args: String) {
        // After destroyInterstitial clears the callback, any late listener event is dropped here
        // with a warning.
        val callback = currentAdEventCallback ?: run {
            TBLLogger.w(TAG, "Callback is null, cannot invoke $methodName")
            return
        }

        try {
            // The parameter types come from the argument count alone. For example,
            // ("onInterstitialLoadFailed", "INIT_ERROR", msg) looks up
            // onInterstitialLoadFailed(String, String), and "onInterstitialLoaded" with no args
            // looks up the no-argument method.
            val paramTypes = Array(args.size) { String::class.java }
            val method = callback.javaClass.getMethod(methodName, *paramTypes)
            // Needed when the callback's class itself is not public; otherwise invoking its public
            // method fails with an access error.
            method.isAccessible = true
            method.invoke(callback, *args)
        } catch (e: Exception) {
            TBLLogger.e(TAG, "Error invoking callback $methodName: ${TBLExceptionUtils.getErrorMessage(e)}")
        }
    }

    // MARK: - Interstitial API

    /**
     * Loads an interstitial ad via the Taboola Classic Page API.
     *
     * The URL is passed straight through to the Taboola SDK's
     * [TBLClassicPage.initInterstitial] without any transformation or appended custom data.
     *
     * @param publisherName The Taboola publisher name
     * @param placementName The Taboola placement name
     * @param mode The page mode (e.g. "thumbnails-a")
     * @param url The URL to load the ad for
     * @param pageType The Taboola page type (e.g. "video", "article")
     * @param taboolaCustomSegment Custom segment from dashboard (passed to Taboola SDK)
     * @param adEventCallback Callback object for ad lifecycle events
     */
    private fun loadInterstitial(
        publisherName: String,
        placementName: String,
        mode: String,
        url: String,
        pageType: String,
        taboolaCustomSegment: String,
        adEventCallback: Any?
    ) {
        // With no callback there is nowhere to report a result, so nothing is posted.
        if (adEventCallback == null) {
            TBLLogger.e(TAG, "loadInterstitial called without a callback, ignoring request")
            return
        }
        // Load, show, destroy and publisher init are all posted to the same main-thread handler,
        // so they run one at a time in the order TopOn called them.
        mainHandler.post {
            performInterstitialLoad(
                publisherName,
                placementName,
                mode,
                url,
                pageType,
                taboolaCustomSegment,
                adEventCallback
            )
        }
    }

    @Suppress("LongMethod", "TooGenericExceptionCaught")
    private fun performInterstitialLoad(
        publisherName: String,
        placementName: String,
        mode: String,
        url: String,
        pageType: String,
        taboolaCustomSegment: String,
        adEventCallback: Any
    ) {
        TBLLogger.d(
            TAG,
            "Loading interstitial: publisher=$publisherName, placement=$placementName, mode=$mode, " +
                "url=$url, pageType=$pageType, customSegment=$taboolaCustomSegment"
        )

        try {
            // The callback is stored first so that the failure paths below can report through
            // invokeCallback. The ready flag is cleared so a previous ad is not reported as ready
            // while this load runs.
            currentAdEventCallback = adEventCallback
            isAdLoaded = false

            val page = Taboola.getClassicPage(url, pageType)
            if (page == null) {
                invokeCallback("onInterstitialLoadFailed", "INIT_ERROR", "getClassicPage returned null")
                return
            }
            taboolaPage = page

            page.initInterstitial(placementName, mode, taboolaCustomSegment, createInterstitialListener())
            page.loadInterstitial()
        } catch (e: Exception) {
            TBLLogger.e(TAG, "Error loading interstitial: ${TBLExceptionUtils.getErrorMessage(e)}")
            // Falls back to a fixed message when the exception has none, so the adapter always
            // receives two strings.
            invokeCallback("onInterstitialLoadFailed", "INIT_ERROR", e.message ?: "Initialization failed")
        }
    }

    /**
     * Builds a [TBLClassicInterstitialListener] that forwards each Taboola native callback to
     * the TopOn plugin bridge (`invokeCallback`) and guards against duplicate load results.
     * The Taboola SDK call site passes this listener to `initInterstitial`.
     */
    private fun createInterstitialListener(): TBLClassicInterstitialListener {
        // `loadResultReported` ensures exactly one load result is delivered.
        // Post-load errors must not send a second load-failed callback.
        var loadResultReported = false
        // The page this listener belongs to; events arriving after a newer load replaced it are dropped.
        val listenerPage = taboolaPage

        // Each load builds a fresh listener, so the one-result guard starts over for every load.
        return object : TBLClassicInterstitialListener() {
            override fun onInterstitialLoaded() {
                if (taboolaPage !== listenerPage) {
                    TBLLogger.d(TAG, "onInterstitialLoaded from a replaced page ignored")
                    return
                }
                if (loadResultReported) {
                    TBLLogger.d(TAG, "Duplicate onInterstitialLoaded ignored")
                    return
                }
                loadResultReported = true
                // The flag is set before forwarding, so an adapter that checks isInterstitialReady
                // inside its loaded callback sees true.
                isAdLoaded = true
                TBLLogger.d(TAG, "onInterstitialLoaded — Taboola SDK reported fill; forwarding to adapter")
                invokeCallback("onInterstitialLoaded")
            }

            override fun interstitialDidFailToLoadAdWithError(message: String?) {
                if (taboolaPage !== listenerPage) {
                    TBLLogger.d(TAG, "Load error from a replaced page ignored: $message")
                    return
                }
                if (loadResultReported) {
                    // Post-load error for an already-resolved ad. Ignore to avoid duplicate
                    // load-failed callbacks and to keep failure reporting to a single result.
                    TBLLogger.w(TAG, "Post-load error ignored (load already reported): $message")
                    return
                }
                loadResultReported = true
                isAdLoaded = false
                TBLLogger.w(
                    TAG,
                    "interstitialDidFailToLoadAdWithError — Taboola SDK reported failure; " +
                        "forwarding to adapter: $message"
                )
                invokeCallback("onInterstitialLoadFailed", "LOAD_FAILED", message ?: "Unknown error")
            }

            override fun onInterstitialPresented() {
                // Presented implies the ad was shown, so it cannot be "loaded" anymore.
                // Clear so isInterstitialReady reflects the true loaded state.
                isAdLoaded = false
                TBLLogger.d(TAG, "onInterstitialPresented — Taboola SDK reported impression; forwarding to adapter")
                invokeCallback("onInterstitialShown")
            }

            override fun onInterstitialDismissed() {
                TBLLogger.d(TAG, "onInterstitialDismissed — Taboola SDK reported dismiss; forwarding to adapter")
                invokeCallback("onInterstitialClosed")
            }

            override fun onInterstitialClicked() {
                TBLLogger.d(TAG, "onInterstitialClicked — Taboola SDK reported click; forwarding to adapter")
                invokeCallback("onInterstitialClicked")
            }
        }
    }

    private fun isInterstitialReady(): Boolean {
        // Both are required: a failed getClassicPage leaves the flag false, and destroy clears
        // both.
        return isAdLoaded && taboolaPage != null
    }

    /**
     * Shows the loaded interstitial ad via [TBLClassicPage.showInterstitial]. Guarded by
     * [isAdLoaded] so a not-yet-loaded page is a safe no-op.
     */
    private fun showInterstitial() {
        mainHandler.post {
            // The check runs when the posted task executes, so a destroy queued before this show
            // makes it a no-op.
            if (!isAdLoaded) {
                TBLLogger.w(TAG, "Cannot show interstitial - ad not loaded")
                return@post
            }

            val page = taboolaPage
            if (page == null) {
                TBLLogger.e(TAG, "Cannot show interstitial - page not initialized")
                return@post
            }

            try {
                TBLLogger.d(TAG, "Showing interstitial")
                page.showInterstitial()
            } catch (e: Exception) {
                TBLLogger.e(TAG, "Error showing interstitial: ${TBLExceptionUtils.getErrorMessage(e)}")
            }
        }
    }

    private fun destroyInterstitial() {
        mainHandler.post {
            TBLLogger.d(TAG, "Destroying interstitial")

            // Widgets are cleared before the reference is dropped, because afterwards the page can
            // no longer be reached.
            taboolaPage?.clearAllWidgets()
            taboolaPage = null
            // Clearing the callback makes events from the old listener stop reaching the adapter.
            currentAdEventCallback = null
            isAdLoaded = false
        }
    }

    private fun ensurePublisherInitialized(publisherName: String, apiKey: String) {
        // Posted to the same queue as loads, so a load requested after this call runs against the
        // initialized publisher.
        mainHandler.post { initializePublisher(publisherName, apiKey) }
    }
}

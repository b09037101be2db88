/*
 * Wraps an object from a separately loaded Meta Audience Network plugin, calling its methods
 * through Java reflection and receiving its callbacks through dynamic proxies of interfaces looked
 * up by class name. Construction subscribes to configuration changes, installs the log and event
 * callback, and starts SDK initialization at once unless the configuration must come first. It
 * then caches the reflected Method handles. Later, onReady forwards the configuration and starts
 * initialization if construction did not. The initialization result arrives through
 * onThirdPartyInitialization, or is forced to false by onError or a reflection failure; it is
 * stored and releases every TBLClassicUnit queued by addUnitFetchRequest by calling its
 * fetchContent. WebView managers registered per web view hash code by setTBLDemandAdLoadedListener
 * route supply feature events until removeUnit drops them, and the reflective wrappers log
 * exceptions and return fallback values instead of throwing.
 */
package com.cyratra.android.plugins.meta

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.webkit.WebView
import com.cyratra.android.R
import com.cyratra.android.TBLClassicUnit
import com.cyratra.android.Taboola
import com.cyratra.android.global_components.TBLOnReadyListener
import com.cyratra.android.global_components.configuration.TBLConfigManager
import com.cyratra.android.global_components.network.requests.kusto.TBLGlobalMessageKustoReport
import com.cyratra.android.plugins.meta.events.TBLDemandSupplyFeatureHandler
import com.cyratra.android.tblweb.TBLWebViewManager
import com.cyratra.android.utils.TBLExceptionUtils
import com.cyratra.android.utils.TBLLogger
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import org.json.JSONObject

/**
 * Plugin class for integrating Meta Audience Network with the Taboola SDK.
 * Handles initialization, configuration, bidding, and ad loading functionality.
 */
@Suppress("TooManyFunctions")
class TBLMetaPlugin @Throws(NoSuchMethodException::class) constructor(
    private val taboolaMetaPlugin: Any,
    private val applicationContext: Context,
    private val configManager: TBLConfigManager
) : TBLDemandInitCallback, TBLOnReadyListener {

    /** Indicates whether Meta initialization has started, allowing for lazy initialization if needed. */
    private var didStartMetaInitialization = false

    /** Indicates whether Meta SDK has been successfully initialized. */
    @Volatile
    private var didMetaInitializeSuccessfully: Boolean? = null

    /** List of blocked classic unit fetch calls, queued until Meta SDK initialization.*/
    private val blockedClassicUnitFetchCalls = ConcurrentLinkedQueue<TBLClassicUnit>()

    /** Concurrent map to track webview managers by hash code, used for supply feature events.*/
    private val webViewManagers = ConcurrentHashMap<Int, TBLWebViewManager>()

    /** Handler for demand supply feature events. */
    private val supplyFeatureHandler = TBLDemandSupplyFeatureHandler()

    /**
     * These handles stay null until cacheReflectionMethods assigns them. A wrapper called with a
     * null handle gets null from the safe call, so it either does nothing or, for the casting
     * getters, falls into its catch and returns the fallback.
     */
    private var didAudienceNetworkInitializeMethod: Method? = null
    private var setAudienceNetworkApplicationIdMethod: Method? = null
    private var getAudienceNetworkBiddingTokenMethod: Method? = null
    private var getAudienceNetworkApplicationIdMethod: Method? = null
    private var enableThirdPartyDemandDebugModeMethod: Method? = null
    private var isThirdPartyDemandDebugModeEnabledMethod: Method? = null
    private var getThirdPartyDemandDebugParametersMethod: Method? = null
    private var getThirdPartyDemandRtbMatchMethod: Method? = null
    private var getThirdPartyDemandRtbTagMethod: Method? = null
    private var removeUnitMethod: Method? = null
    private var loadAudienceNetworkAdMethod: Method? = null
    private var onConfigReceivedMethod: Method? = null
    /**
     * Unlike the other handles, this one is assigned in setupEventsAndLogCallbacks during
     * construction, not by cacheReflectionMethods.
     */
    private var setTBLMetaPluginCallbackMethod: Method? = null
    private var isThirdPartyEnabledForPlacementMethod: Method? = null
    private var createWrapContentLayoutParamsBasedOnParentViewMethod: Method? = null

    init {
        // Subscribing first lets onReady or onError deliver the configuration outcome to this
        // instance; each of them unsubscribes again when called.
        configManager.subscribeToConfigurationChanges(this)
        setupEventsAndLogCallbacks()
        // When no configuration is awaited, initialization starts here and the flag keeps onReady
        // from starting it a second time; otherwise onReady starts it.
        if (!configManager.shouldWaitForConfiguration()) {
            didStartMetaInitialization = true
            initAudienceNetwork(applicationContext)
        }
        // This runs after the callback setup and the possible early init. A NoSuchMethodException
        // from any lookup drops the configuration subscription and aborts construction, as the
        // constructor's @Throws declares.
        try {
            cacheReflectionMethods()
        } catch (e: NoSuchMethodException) {
            configManager.unsubscribeFromConfigurationChanges(this)
            throw e
        }
    }

    @Throws(NoSuchMethodException::class)
    private fun cacheReflectionMethods() {
        // getMethod finds only public methods, inherited ones included, with the exact name and
        // parameter types. The first missing one throws NoSuchMethodException and leaves every
        // later handle unset.
        didAudienceNetworkInitializeMethod = taboolaMetaPlugin.javaClass.getMethod("didAudienceNetworkInitialize")
        setAudienceNetworkApplicationIdMethod =
            taboolaMetaPlugin.javaClass.getMethod("setAudienceNetworkApplicationId", String::class.java)
        getAudienceNetworkBiddingTokenMethod =
            taboolaMetaPlugin.javaClass.getMethod("getAudienceNetworkBiddingToken", Context::class.java)
        getAudienceNetworkApplicationIdMethod = taboolaMetaPlugin.javaClass.getMethod("getAudienceNetworkApplicationId")
        enableThirdPartyDemandDebugModeMethod = taboolaMetaPlugin.javaClass.getMethod("enableThirdPartyDemandDebugMode")
        isThirdPartyDemandDebugModeEnabledMethod = taboolaMetaPlugin.javaClass.getMethod("isThirdPartyDemandDebugModeEnabled")
        getThirdPartyDemandDebugParametersMethod =
            taboolaMetaPlugin.javaClass.getMethod("getThirdPartyDemandDebugParameters", String::class.java)
        getThirdPartyDemandRtbMatchMethod = taboolaMetaPlugin.javaClass.getMethod("getThirdPartyDemandRtbMatchKey")
        getThirdPartyDemandRtbTagMethod = taboolaMetaPlugin.javaClass.getMethod("getThirdPartyDemandRtbTagKey", String::class.java)
        // In Kotlin Int::class.java is the primitive int type, so this matches a method taking
        // int, not Integer.
        removeUnitMethod = taboolaMetaPlugin.javaClass.getMethod("removeUnitFromDemandManager", Int::class.java)
        loadAudienceNetworkAdMethod =
            taboolaMetaPlugin.javaClass.getMethod("loadBannerAd", WebView::class.java, String::class.java, String::class.java)
        onConfigReceivedMethod = taboolaMetaPlugin.javaClass.getMethod("onConfigReceived", JSONObject::class.java)
        isThirdPartyEnabledForPlacementMethod =
            taboolaMetaPlugin.javaClass.getMethod("isThirdPartyEnabledForPlacement", String::class.java)
        createWrapContentLayoutParamsBasedOnParentViewMethod =
            taboolaMetaPlugin.javaClass.getMethod("createWrapContentLayoutParamsBasedOnParentView", ViewParent::class.java)
    }

    /** Finds the Meta container view among the direct children of a TBLClassicUnit. */
    private fun getMetaContainerInLayout(unit: TBLClassicUnit): View? {
        // Only direct children are scanned and the first view with the metaContainer id wins; a
        // container nested deeper is not found, giving null.
        for (i in 0 until unit.childCount) {
            val child = unit.getChildAt(i)
            if (child.id == R.id.metaContainer) {
                return child
            }
        }
        return null
    }

    /** Initializes the Meta Audience Network SDK. */
    private fun initAudienceNetwork(applicationContext: Context) {
        try {
            // Create the proxy callback for TaboolaMetaDemandInitCallback.
            val interfaceClass = Class.forName("com.cyratra.taboola_meta.TaboolaMetaDemandInitCallback")
            val callbackProxy = Proxy.newProxyInstance(
                interfaceClass.classLoader,
                arrayOf(interfaceClass)
            ) { _, method, args ->
                if (method.name == "onThirdPartyInitialization") {
                    // A missing or non-Boolean first argument counts as a failed initialization.
                    // Any other method name on the proxy returns null.
                    onThirdPartyInitialization(args?.getOrNull(0) as? Boolean ?: false)
                } else {
                    null
                }
            }

            // Invoke the plugin's initAudienceNetwork method using reflection.
            val method = taboolaMetaPlugin.javaClass.getMethod(
                "initAudienceNetwork",
                Context::class.java,
                interfaceClass,
                String::class.java
            )
            method.invoke(taboolaMetaPlugin, applicationContext, callbackProxy, "4.0.42")
        } catch (e: Exception) {
            // Failures here, including a missing class or method, are logged and reported as a
            // failed initialization unless a result has already arrived.
            TBLLogger.e(TAG, TBLExceptionUtils.getErrorMessage(e))
            // A null flag means no result has been recorded yet. If the plugin already called back
            // before throwing, that outcome is kept rather than overwritten with false.
            if (didMetaInitializeSuccessfully == null) {
                onThirdPartyInitialization(false)
            }
        }
    }

    /** Sends Kusto event with the provided message. */
    private fun sendKustoEvent(kustoMessage: String) {
        try {
            // The network manager and the Kusto handler may each be null, in which case the safe
            // calls skip sending without error. Any exception is logged so it never propagates
            // back into the plugin's callback.
            Taboola.getTBLImpl().networkManager?.kustoHandler?.sendEventToKusto(
                TBLGlobalMessageKustoReport(kustoMessage),
                null
            )
        } catch (e: Exception) {
            TBLLogger.e(TAG, "Failed to send Kusto event: ${TBLExceptionUtils.getErrorMessage(e)}")
        }
    }

    /** Sends supply feature event to the TBLWebViewManager identified by the provided webViewHashCode. */
    private fun sendSupplyFeatureEvent(webViewHashCode: Int, stage: String, message: String?, tagId: String?) {
        try {
            // Entries exist only for hash codes registered with a non-null manager in
            // setTBLDemandAdLoadedListener and not yet removed by removeUnit. The proxy passes -1
            // when the hash code argument is missing, which matches only if a manager was
            // registered under -1.
            val webViewManager = webViewManagers[webViewHashCode]
            if (webViewManager != null) {
                supplyFeatureHandler.sendSupplyFeatureEvent(webViewManager, stage, message, tagId)
            } else {
                TBLLogger.d(TAG, "TBLWebViewManager not found for webViewHashCode: $webViewHashCode")
            }
        } catch (e: Exception) {
            TBLLogger.e(TAG, "Failed to send supply feature event: ${TBLExceptionUtils.getErrorMessage(e)}")
        }
    }

    /**
     * Sets up the event and log callbacks for the Meta plugin.
     * This allows the plugin to receive progress events and log messages from the Meta SDK.
     */
    private fun setupEventsAndLogCallbacks() {
        try {
            // Create the proxy for the setTBLMetaPluginCallback.
            val interfaceClass = Class.forName("com.cyratra.taboola_meta.TaboolaMetaPluginCallback")
            val callbackProxy = Proxy.newProxyInstance(
                interfaceClass.classLoader,
                arrayOf(interfaceClass)
            ) { _, method, args ->
                // Dispatch the callback by method name; arguments are read by position.
                when (method.name) {
                    "sendLog" -> {
                        // A missing tag falls back to this class's TAG, and an unknown or missing
                        // level falls back to verbose. For example, sendLog(null, "TRACE", "x")
                        // logs "x" at verbose under TAG.
                        val tag = args?.getOrNull(0) as? String ?: TAG
                        val level = args?.getOrNull(1) as? String ?: "VERBOSE"
                        val message = args?.getOrNull(2) as? String
                        // Null or whitespace-only messages are dropped without logging. The
                        // handler yields Unit after logging and null when it skips.
                        if (message != null && !message.isBlank()) {
                            when (level) {
                                "INFO" -> TBLLogger.i(tag, message)
                                "WARN" -> TBLLogger.w(tag, message)
                                "DEBUG" -> TBLLogger.d(tag, message)
                                "ERROR" -> TBLLogger.e(tag, message)
                                else -> TBLLogger.v(tag, message)
                            }
                            Unit
                        } else {
                            null
                        }
                    }
                    "sendSupplyFeatureEvent" -> {
                        // Arguments of the wrong type fall back to defaults: -1 for the hash code,
                        // an empty stage, and null message and tag id.
                        val webViewHashCode = args?.getOrNull(0) as? Int ?: -1
                        val stage = args?.getOrNull(1) as? String ?: ""
                        val message = args?.getOrNull(2) as? String
                        val tagId = args?.getOrNull(3) as? String
                        sendSupplyFeatureEvent(webViewHashCode, stage, message, tagId)
                        null
                    }
                    "sendKustoEvent" -> {
                        // A missing or non-String message is sent as an empty string.
                        sendKustoEvent(args?.getOrNull(0) as? String ?: "")
                        null
                    }
                    else -> null
                }
            }
            // Invoke the setTBLMetaPluginCallback method with the constructed proxy.
            val setCallbackMethod = taboolaMetaPlugin.javaClass.getMethod("setTBLMetaPluginCallback", interfaceClass)
            // The handle is stored before invoking, so it stays set even if the invoke call then
            // throws.
            setTBLMetaPluginCallbackMethod = setCallbackMethod
            setCallbackMethod.invoke(taboolaMetaPlugin, callbackProxy)
        } catch (e: Exception) {
            // The failure is only logged. Construction continues without log and event forwarding
            // from the plugin.
            TBLLogger.e(TAG, "Failed to setup plugin callback: ${TBLExceptionUtils.getErrorMessage(e)}")
        }
    }

    /**
     * Adds a blocked fetch call to be executed after Meta is initialized.
     */
    fun addUnitFetchRequest(classicUnit: TBLClassicUnit) {
        // Queued units wait for onThirdPartyInitialization, which calls fetchContent on each one
        // whether initialization succeeded or failed. Adding the same unit twice queues it twice,
        // so it fetches twice.
        blockedClassicUnitFetchCalls += classicUnit
    }

    /**
     * Creates layout parameters based on the parent view.
     */
    fun createWrapContentLayoutParamsBasedOnParentView(parentView: ViewParent): ViewGroup.LayoutParams {
        return try {
            // A null handle or a result that is not LayoutParams fails the cast and falls into the
            // catch.
            createWrapContentLayoutParamsBasedOnParentViewMethod?.invoke(
                taboolaMetaPlugin,
                parentView
            ) as ViewGroup.LayoutParams
        } catch (e: Exception) {
            TBLLogger.e(TAG, TBLExceptionUtils.getErrorMessage(e))
            // The fallback fills the parent's width and wraps its content height.
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    /**
     * Enables third-party demand debug mode.
     */
    fun enableThirdPartyDemandDebugMode() {
        try {
            enableThirdPartyDemandDebugModeMethod?.invoke(taboolaMetaPlugin)
        } catch (e: Exception) {
            TBLLogger.e(TAG, TBLExceptionUtils.getErrorMessage(e))
        }
    }

    /**
     * Retrieves the Meta Audience Network application ID.
     */
    fun getAudienceNetworkApplicationId(): String {
        return try {
            // A null handle or a null return fails the String cast, so callers get an empty
            // string, as they do for any other reflection error.
            getAudienceNetworkApplicationIdMethod?.invoke(taboolaMetaPlugin) as String
        } catch (e: Exception) {
            TBLLogger.e(TAG, TBLExceptionUtils.getErrorMessage(e))
            ""
        }
    }

    /**
     * Retrieves the Meta Audience Network bidding token synchronously.
     */
    fun getAudienceNetworkBiddingToken(context: Context): String {
        return try {
            // The same fallback applies here: any failure, including a null result, returns an
            // empty string rather than throwing.
            getAudienceNetworkBiddingTokenMethod?.invoke(taboolaMetaPlugin, context) as String
        } catch (e: Exception) {
            TBLLogger.e(TAG, TBLExceptionUtils.getErrorMessage(e))
            ""
        }
    }

    /**
     * Retrieves debug parameters for the third-party demand based on the given tag ID.
     */
    fun getThirdPartyDemandDebugParameters(tagId: String): HashMap<String, String> {
        try {
            val result = getThirdPartyDemandDebugParametersMethod?.invoke(taboolaMetaPlugin, tagId)
            // Only a HashMap passes. Null or any other Map type yields a new empty map.
            if (result is HashMap<*, *>) {
                @Suppress("UNCHECKED_CAST")
                return result as HashMap<String, String>
            }
        } catch (e: Exception) {
            TBLLogger.e(TAG, TBLExceptionUtils.getErrorMessage(e))
        }
        return HashMap()
    }

    /**
     * Retrieves the Meta RTB match key configuration.
     */
    fun getThirdPartyDemandRtbMatchKey(): HashMap<String, String> {
        try {
            // Uses the same HashMap check and empty-map fallback as
            // getThirdPartyDemandDebugParameters.
            val result = getThirdPartyDemandRtbMatchMethod?.invoke(taboolaMetaPlugin)
            if (result is HashMap<*, *>) {
                @Suppress("UNCHECKED_CAST")
                return result as HashMap<String, String>
            }
        } catch (e: Exception) {
            TBLLogger.e(TAG, TBLExceptionUtils.getErrorMessage(e))
        }
        return HashMap()
    }

    /**
     * Retrieves the Meta RTB tag key configuration for the given placement name.
     */
    fun getThirdPartyDemandRtbTagKey(placementName: String): HashMap<String, String> {
        try {
            // Uses the same HashMap check and empty-map fallback as
            // getThirdPartyDemandDebugParameters.
            val result = getThirdPartyDemandRtbTagMethod?.invoke(taboolaMetaPlugin, placementName)
            if (result is HashMap<*, *>) {
                @Suppress("UNCHECKED_CAST")
                return result as HashMap<String, String>
            }
        } catch (e: Exception) {
            TBLLogger.e(TAG, TBLExceptionUtils.getErrorMessage(e))
        }
        return HashMap()
    }

    /**
     * Checks if third-party demand debug mode is enabled.
     */
    fun isThirdPartyDemandDebugModeEnabled(): Boolean {
        return try {
            // A null handle or a null result fails the Boolean cast, so the method reports false.
            isThirdPartyDemandDebugModeEnabledMethod?.invoke(taboolaMetaPlugin) as Boolean
        } catch (e: Exception) {
            TBLLogger.e(TAG, TBLExceptionUtils.getErrorMessage(e))
            false
        }
    }

    /**
     * Checks if third-party demand is enabled for a specific placement.
     */
    fun isThirdPartyDemandEnabledForPlacement(tagId: String): Boolean {
        return try {
            // Any failure here reads as third-party demand being disabled for this tag id.
            isThirdPartyEnabledForPlacementMethod?.invoke(taboolaMetaPlugin, tagId) as Boolean
        } catch (e: Exception) {
            TBLLogger.e(TAG, TBLExceptionUtils.getErrorMessage(e))
            false
        }
    }

    /**
     * Checks if third-party demand SDK has been initialized.
     */
    fun isThirdPartyDemandInitialized(): Boolean = didMetaInitializeSuccessfully == true

    /**
     * Loads an Audience Network ad into the given WebView.
     */
    fun loadAudienceNetworkAd(
        webView: WebView,
        adUnitId: String,
        adSlotId: String
    ) {
        try {
            // With a null handle nothing is loaded and nothing is logged, because the safe call
            // skips the invoke.
            loadAudienceNetworkAdMethod?.invoke(taboolaMetaPlugin, webView, adUnitId, adSlotId)
        } catch (e: Exception) {
            TBLLogger.e(TAG, TBLExceptionUtils.getErrorMessage(e))
        }
    }

    override fun onError(message: String) {
        // Configuration failed, so this stops listening and records a failed initialization.
        // Recording the failure still releases the queued units to fetch.
        configManager.unsubscribeFromConfigurationChanges(this)
        onThirdPartyInitialization(false)
    }

    override fun onReady() {
        configManager.unsubscribeFromConfigurationChanges(this)
        try {
            // The configuration reaches the plugin before initialization is started below. A
            // failure to forward it is logged, and initialization still proceeds.
            onConfigReceivedMethod?.invoke(
                taboolaMetaPlugin,
                configManager.getConfiguration()
            )
        } catch (e: Exception) {
            TBLLogger.e(TAG, TBLExceptionUtils.getErrorMessage(e))
        }
        if (!didStartMetaInitialization) {
            initAudienceNetwork(applicationContext)
        }
    }

    override fun onThirdPartyInitialization(isSuccess: Boolean) {
        // The result is stored before the queued fetches run, so anything that checks
        // isThirdPartyDemandInitialized during them sees it. Null means pending and false means
        // failed.
        didMetaInitializeSuccessfully = isSuccess
        // Snapshot, then clear: a unit that calls addUnitFetchRequest again from fetchContent is
        // queued for a later result instead of joining this pass. For example, queue [A, B]
        // becomes the list [A, B], the queue empties, then A and B fetch in that order.
        val itemsCopy = blockedClassicUnitFetchCalls.toList()
        blockedClassicUnitFetchCalls.clear()
        itemsCopy.forEach { it.fetchContent() }
    }

    /**
     * Removes the Meta-related UI from a TBLClassicUnit.
     */
    fun removeMetaLayout(classicUnit: TBLClassicUnit) {
        // Removes only the first direct child with the metaContainer id, and does nothing when
        // there is none.
        getMetaContainerInLayout(classicUnit)?.also {
            classicUnit.removeView(it)
        }
    }

    /**
     * Tells the plugin to drop the unit for this web view hash code and forgets the
     * TBLWebViewManager registered under it.
     */
    fun removeUnit(webViewHashCode: Int) {
        try {
            removeUnitMethod?.invoke(taboolaMetaPlugin, webViewHashCode)
        } catch (e: Exception) {
            TBLLogger.e(TAG, TBLExceptionUtils.getErrorMessage(e))
        } finally {
            // This runs in finally, so the manager entry is removed even when the handle is null
            // or the plugin call throws.
            webViewManagers.remove(webViewHashCode)
        }
    }

    /**
     * Sets the Meta Audience Network application ID.
     */
    fun setAudienceNetworkApplicationId(tagId: String) {
        try {
            setAudienceNetworkApplicationIdMethod?.invoke(taboolaMetaPlugin, tagId)
        } catch (e: Exception) {
            TBLLogger.e(TAG, TBLExceptionUtils.getErrorMessage(e))
        }
    }

    /**
     * Set the TBLDemandViewCallback to receive ad events for a specific webViewHashCode.
     */
    fun setTBLDemandAdLoadedListener(
        webViewHashCode: Int,
        callback: TBLDemandViewCallback,
        webViewManager: TBLWebViewManager? = null
    ) {
        try {
            // The manager is registered before any reflection, so it stays mapped even if the
            // lookups below fail. A null manager leaves any existing entry for this hash code in
            // place.
            webViewManager?.let {
                webViewManagers[webViewHashCode] = it
            }
            // Unlike the cached handles, this interface and the setter below are looked up again
            // on every registration.
            val interfaceClass = Class.forName("com.cyratra.taboola_meta.TaboolaMetaDemandCallback")
            // Arguments are read by position with fallbacks: a missing failure or click message
            // becomes an empty string, and a missing or non-View ad becomes null.
            val callbackProxy = Proxy.newProxyInstance(
                interfaceClass.classLoader,
                arrayOf(interfaceClass)
            ) { _, method, args ->
                // Forward the Meta demand callback to the TBLDemandViewCallback.
                when (method.name) {
                    "onAdLoadedFailure" -> callback.onAdLoadedFailure(args?.getOrNull(0) as? String ?: "")
                    "onAdLoadedSuccessfully" -> callback.onAdLoadedSuccessfully(args?.getOrNull(0) as? View)
                    "onThirdPartyDemandLostAuction" -> callback.onThirdPartyDemandLostAuction()
                    "onAdClicked" -> callback.onAdClicked(args?.getOrNull(0) as? String ?: "")
                    "onAdVisible" -> callback.onAdVisible()
                    else -> null
                }
            }
            // The int parameter matches the primitive type; invoke unboxes webViewHashCode for the
            // call.
            val setCallbackMethod = taboolaMetaPlugin.javaClass.getMethod(
                "setTBLDemandAdLoadedListener",
                Int::class.javaPrimitiveType,
                interfaceClass
            )
            setCallbackMethod.invoke(taboolaMetaPlugin, webViewHashCode, callbackProxy)
        } catch (e: Exception) {
            TBLLogger.e(TAG, TBLExceptionUtils.getErrorMessage(e))
        }
    }

    /**
     * Companion object for logging.
     */
    companion object {
        /**
         * Exposed as a static getter for Java callers. It is also the default tag for plugin log
         * messages that arrive without one.
         */
        @JvmStatic
        val TAG: String = TBLMetaPlugin::class.java.simpleName
    }
}

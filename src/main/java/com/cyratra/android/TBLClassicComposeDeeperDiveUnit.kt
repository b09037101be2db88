/*
 * Hosts the classic deeper dive view inside Jetpack Compose through an AndroidView whose factory
 * hands back this same view instance. The composable stores two Compose state flags, keyboard
 * visibility and focus, fed by view tree listeners. While focus is inside the unit, it pins itself
 * in the surrounding pinnable container. When the keyboard opens, it asks to be brought into view
 * if the bottom edge recorded during positioning calls for it. Each positioning pass also tells
 * the web view manager whether the unit overlaps the root bounds.
 */
package com.cyratra.android

import android.content.Context
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.LocalPinnableContainer
import androidx.compose.ui.layout.findRootCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentManager
import com.cyratra.android.global_components.advertisingid.TBLAdvertisingIdInfo
import com.cyratra.android.global_components.configuration.TBLConfigManager
import com.cyratra.android.global_components.devicesignals.TBLDeviceSignalCollector
import com.cyratra.android.global_components.eventsmanager.TBLEventsManager
import com.cyratra.android.global_components.monitor.TBLMonitorHelper
import com.cyratra.android.global_components.network.TBLNetworkManager
import com.cyratra.android.global_components.session.TBLSessionHolder
import com.cyratra.android.listeners.TBLClassicDeeperDiveListener
import com.cyratra.android.plugins.TBLExternalPluginLoader
import com.cyratra.android.tblweb.TBLMobileLoaderJsManager
import com.cyratra.android.tblweb.TBLWebViewPreloader
import com.cyratra.android.utils.TBLComposeImeUtils
import com.cyratra.android.utils.TBLLogger

/**
 * Every argument is forwarded by name to the base unit, and the CTA unit is always rendered on top
 * for this Compose variant.
 */
internal class TBLClassicComposeDeeperDiveUnit(
    context: Context,
    fetchManager: TBLClassicFetchManager,
    listener: TBLClassicDeeperDiveListener,
    networkManager: TBLNetworkManager,
    configManager: TBLConfigManager,
    publisherInfo: TBLPublisherInfo,
    advertisingIdInfo: TBLAdvertisingIdInfo,
    monitorHelper: TBLMonitorHelper,
    sessionHolder: TBLSessionHolder,
    webViewPreloader: TBLWebViewPreloader,
    externalPluginLoader: TBLExternalPluginLoader,
    fragmentManager: FragmentManager,
    eventsManager: TBLEventsManager,
    mobileLoaderJsManager: TBLMobileLoaderJsManager,
    signalCollector: TBLDeviceSignalCollector?
) :
    TBLClassicDeeperDiveUnit(
        context = context,
        fetchManager = fetchManager,
        tblClassicDeeperDiveListener = listener,
        tblNetworkManager = networkManager,
        tblConfigManager = configManager,
        publisherInfo = publisherInfo,
        advertisingIdInfo = advertisingIdInfo,
        monitorHelper = monitorHelper,
        sessionHolder = sessionHolder,
        webViewPreloader = webViewPreloader,
        pluginLoader = externalPluginLoader,
        fragmentManager = fragmentManager,
        eventsManager = eventsManager,
        renderCtaUnitOnTop = true,
        mobileLoaderJsManager = mobileLoaderJsManager,
        deviceSignalCollector = signalCollector,
    ) {

    /**
     * Checks if this composable unit or any of its descendants has focus.
     */
    private fun hasFocusInHierarchy(): Boolean = hasFocus() || findFocus() != null

    /**
     * A View may have only one parent, and adding one that still has a parent throws. The factory
     * reuses this instance, so any earlier host must let go of it first.
     */
    private fun removeFromParentIfNeeded() {
        (parent as? ViewGroup)?.removeView(this)
    }

    /**
     * Renders this deeper dive unit as a Jetpack Compose UI element.
     *
     * Keyboard visibility and focus are tracked through the view tree observer;
     * while the unit is focused it stays pinned, and when the keyboard opens it is
     * brought into view if needed.
     *
     * @param modifier Modifier applied to the hosting `AndroidView`.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun GetDeeperDiveComposeView(modifier: Modifier = Modifier) {
        // The same requester instance is attached to the AndroidView modifier below and called
        // from the keyboard effect.
        val bringIntoViewRequester = remember { BringIntoViewRequester() }
        val view = LocalView.current
        var isKeyboardVisible by remember { mutableStateOf(false) }
        var isUnitFocused by remember { mutableStateOf(false) }
        // This is null when no enclosing layout provides a pinnable container, and pinning is then
        // skipped.
        val pinnableContainer = LocalPinnableContainer.current

        // Keep the unit pinned while it has focus
        DisposableEffect(pinnableContainer, isUnitFocused) {
            // The effect is keyed on the focus flag. When focus is lost, the old effect disposes
            // and releases its handle, and the restarted effect pins nothing.
            val handle = if (isUnitFocused) pinnableContainer?.pin() else null
            onDispose {
                handle?.release()
            }
        }

        // Holds the window-relative bottom edge in pixels. It stays 0 until the first positioning
        // callback runs.
        var itemBottomInWindow by remember { mutableStateOf(0f) }

        // Observe keyboard visibility and focus state
        DisposableEffect(view) {
            // The observer is captured once, so onDispose removes both listeners from the same
            // instance they were added to.
            val viewTreeObserver = view.viewTreeObserver

            val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                // Global layout fires on every layout pass, but the state is written only when the
                // open or closed result changes.
                val keyboardVisible = TBLComposeImeUtils.isKeyboardOpen(view)
                if (isKeyboardVisible != keyboardVisible) {
                    isKeyboardVisible = keyboardVisible
                }
            }

            val focusChangeListener = ViewTreeObserver.OnGlobalFocusChangeListener { _, _ ->
                val focused = hasFocusInHierarchy()
                if (isUnitFocused != focused) {
                    isUnitFocused = focused
                }
            }

            viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
            viewTreeObserver.addOnGlobalFocusChangeListener(focusChangeListener)

            onDispose {
                viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
                viewTreeObserver.removeOnGlobalFocusChangeListener(focusChangeListener)
            }
        }

        // Trigger bring into view when keyboard state becomes true (after keyboard animation starts)
        LaunchedEffect(isKeyboardVisible) {
            // Only the change to visible acts. Closing the keyboard does nothing, and a quick flip
            // back cancels any bringIntoView still suspended.
            if (isKeyboardVisible) {
                // Check if item needs adjustment
                if (TBLComposeImeUtils.shouldBringItemIntoView(view, itemBottomInWindow)) { bringIntoViewRequester.bringIntoView() }
            }
        }

        // Factory: detach this unit from any previous parent before Compose hosts it.
        val factory: (Context) -> TBLClassicComposeDeeperDiveUnit = { _: Context ->
            removeFromParentIfNeeded()
            this
        }

        // Track the unit's bottom edge in the window and report its bounds state
        // to the web view manager on every relayout.
        val onGloballyPositioned: (LayoutCoordinates) -> Unit = { coordinates: LayoutCoordinates ->

            itemBottomInWindow = (coordinates.positionInWindow().y + coordinates.size.height)

            val boundsInRoot = coordinates.findRootCoordinates().localBoundingBoxOf(coordinates, true)
            val isInRootBounds = Rect(Offset.Zero, coordinates.findRootCoordinates().size.toSize()).overlaps(boundsInRoot)
            val unit = webUnit
            val webViewManager = unit?.webViewManager
            if (unit != null && webViewManager != null) {
                // Rect.overlaps is strict. With a 1080x2000 root, bounds whose top is exactly 2000
                // give false. The bounds are clipped by ancestors because clipBounds is true.
                webViewManager.notifyExternalRectsForComposableUnit(isInRootBounds)
            } else {
                // This branch is reached while webUnit or its manager has not been set yet, so
                // that layout pass sends no notification.
                TBLLogger.d(TAG, "notifyExternalRectsForComposableUnit skipped: webUnit or webViewManager is null")
            }
        }
        // The unit always spans the full width. The positioning callback and the bring-into-view
        // requester are chained onto the caller's modifier.
        AndroidView(
            factory = factory,
            modifier = modifier.fillMaxWidth(1f)
                .onGloballyPositioned(onGloballyPositioned).bringIntoViewRequester(bringIntoViewRequester),
        )
    }

    companion object {
        /**
         * simpleName can be null for some classes, which is why the tag is typed as nullable.
         */
        private var TAG: String? = TBLClassicComposeDeeperDiveUnit::class.simpleName
    }
}

package com.cyratra.android.zeroimplementation.interstitial

/**
 * What makes a zero-implementation feature show: the app returning to the foreground, or a number
 * of host page events.
 */
internal sealed class TBLInterstitialTrigger {

    object BackToForeground : TBLInterstitialTrigger()

    data class PageEvent(val eventType: PageEventType, val numberOfEvents: Int) : TBLInterstitialTrigger()

    enum class PageEventType {
        CREATED,
        DESTROYED,
        BOTH
    }
}

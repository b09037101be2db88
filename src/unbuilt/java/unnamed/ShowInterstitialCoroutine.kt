/*
 * Handles one trigger event using state shared through adProvider. It advances triggerCounter and
 * shows the interstitial due at the new count, if its rule passes and a matching ad was preloaded.
 * It then aligns the single preload slot, preloader.preloadedAdUnitId, with the trigger due at the
 * next count. isShowingInterstitial keeps a second show from starting while one is in progress.
 */
package unnamed

import ads_mobile_sdk.InterstitialAdWrapper
import ads_mobile_sdk.PreloadContext
import ads_mobile_sdk.SdkComponent
import ads_mobile_sdk.SdkComponentHolder
import android.app.Activity
import android.util.Log
import com.valdavel.news.capability.ads.impl.ui.AdActivity

/** Evaluates [triggers], shows the due interstitial and preloads the upcoming one. */
class ShowInterstitialCoroutine(
    private val adProvider: AdProviderImpl,
    private val activity: Activity,
    val triggers: List<InterstitialTrigger>,
) {

    fun show() {
        val scheduler = adProvider.preloader
        val current = adProvider.activityState
        val isInterstitialFullscreen =
            current != null && (current.isAdShowing || current.activity is AdActivity)
        val counter = adProvider.triggerCounter
        // The count is incremented before the lookup, so each call uses up one event even when
        // nothing is shown. For example, count 4 becomes 5; the due trigger is looked up at 5 and
        // the upcoming one at 6.
        var due = counter.find(++counter.count, triggers)
        // While an ad or AdActivity is already in front, the due trigger is dropped and
        // lastInterval is left unchanged.
        if (!isInterstitialFullscreen && due != null) {
            counter.lastInterval = due.interval
        } else {
            due = null
        }
        val upcoming = counter.find(counter.count + 1, triggers)

        if (due != null && adProvider.isRuleMet(due.rule)) {
            val adUnitId = due.adUnitId
            if (!adProvider.isShowingInterstitial && !activity.isFinishing && !activity.isDestroyed) {
                val preloadedId = scheduler.preloadedAdUnitId
                // The slot is cleared whenever it held an id, so each preload is used at most
                // once. An ad is shown only when the preloaded id matches the due unit; no ad is
                // loaded on demand here.
                val ad = if (preloadedId != null) {
                    scheduler.preloadedAdUnitId = null
                    if (preloadedId == adUnitId) {
                        // Take the preloaded ad out of the SDK store, then release the preload slot.
                        val polled = if (AdsInitializer.isInitialized() &&
                            InterstitialPreloads.isAvailable(adUnitId) &&
                            AdsInitializer.isInitialized()
                        ) {
                            val store = (SdkComponentHolder.component() as SdkComponent).preloadStore.get()
                            // pollAd suspends, so the calling thread blocks until it returns.
                            val preloaded = SupportFunctions.runBlockingIn(PreloadContext()) {
                                store.pollAd(adUnitId)
                            }
                            if (preloaded != null) InterstitialAdWrapper(preloaded) else null
                        } else {
                            null
                        }
                        InterstitialAdLoader.destroy(adUnitId)
                        polled
                    } else {
                        InterstitialAdLoader.destroy(preloadedId)
                        null
                    }
                } else {
                    null
                }
                if (ad != null) {
                    // This is set before presenting, so a later trigger skips showing. It is reset
                    // only if presenting throws.
                    adProvider.isShowingInterstitial = true
                    try {
                        ad.eventCallback = InterstitialEventCallback(adProvider)
                        ad.presenter.show(activity)
                    } catch (e: Throwable) {
                        adProvider.isShowingInterstitial = false
                        LogcatLogger.log(e, Log.ERROR, "AdProviderImpl", "Unexpected error while showing interstitial")
                    }
                }
            }
        }

        // With no trigger at the next count, any preload is destroyed, so no ad is held for a unit
        // that is not due.
        if (upcoming == null) {
            val preloadedId = scheduler.preloadedAdUnitId
            if (preloadedId != null) {
                InterstitialAdLoader.destroy(preloadedId)
            }
            scheduler.preloadedAdUnitId = null
        } else if (adProvider.settingsStore.current().preloadEnabled && adProvider.isRuleMet(upcoming.rule)) {
            val adUnitId = upcoming.adUnitId
            if (scheduler.preloadedAdUnitId != adUnitId) {
                val stale = scheduler.preloadedAdUnitId
                if (stale != null) {
                    InterstitialAdLoader.destroy(stale)
                }
                scheduler.preloadedAdUnitId = null
                val loader = scheduler.loader as InterstitialAdLoader
                var started = false
                if (AdsInitializer.isInitialized()) {
                    val targeting = loader.targeting.invoke()
                    val request = AdRequestBuilder(adUnitId)
                        .withDefaults()
                        .withTargeting(adUnitId, targeting)
                        .build()
                    started = InterstitialPreloads.start(
                        adUnitId,
                        PreloadConfig(request, 1),
                        PreloadCallback(2.toByte())
                    )
                }
                // The id is recorded only when the SDK is initialized and start reports success. A
                // failed start leaves the slot empty, so the next call tries again.
                if (started) {
                    scheduler.preloadedAdUnitId = adUnitId
                }
            }
        }
    }

}

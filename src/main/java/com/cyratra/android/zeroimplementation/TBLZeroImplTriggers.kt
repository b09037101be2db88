/*
 * Turns a feature's configured triggers into at most one pending call to onTrigger. Each trigger
 * subscribes a listener in init. A hit posts the shared runnable on the main looper, replacing any
 * pending one. When the runnable runs, it checks the cooldown and busy before calling onTrigger.
 * The owner sets busy while its screen is up and calls markShown when it appears, which starts the
 * cooldown.
 */
package com.cyratra.android.zeroimplementation

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.cyratra.android.utils.TBLLogger
import com.cyratra.android.zeroimplementation.interstitial.TBLInterstitialTrigger
import com.cyratra.android.zeroimplementation.tracking.TBLAppForegroundBackgroundTracker
import com.cyratra.android.zeroimplementation.tracking.TBLLifecycleObservers
import com.cyratra.android.zeroimplementation.tracking.TBLPageEventTracker

/**
 * Watches the lifecycle trackers for a feature's configured triggers and calls [onTrigger] on the
 * main thread, after the debounce and outside the cooldown. While the feature is [busy] (showing)
 * its listeners are gated out.
 */
internal class TBLZeroImplTriggers(
    private val featureName: String,
    private val config: TBLZeroImplFeatureConfig,
    lifecycleObservers: TBLLifecycleObservers,
    private val onTrigger: () -> Unit,
) {
    private companion object {
        const val TAG = "TBLZeroImplTriggers"
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * One shared Runnable instance, so removeCallbacks in schedule can find and drop the pending
     * post.
     */
    private val fire = Runnable { fireIfOutOfCooldown() }

    /**
     * Volatile so a write is seen by every reader, including the listeners' isGatedOut and
     * fireIfOutOfCooldown.
     */
    @Volatile
    var busy = false

    /**
     * Null until the first markShown, so no cooldown applies before the feature has shown once.
     */
    private var lastShownAtMs: Long? = null

    init {
        for (trigger in config.triggers) {
            when (trigger) {
                is TBLInterstitialTrigger.BackToForeground ->
                    lifecycleObservers.appForegroundBackgroundTracker.subscribe(
                        object : TBLAppForegroundBackgroundTracker.OnAppForegroundBackgroundListener {
                            override fun isGatedOut() = busy

                            override fun onAppEnteredForeground() = schedule("back to foreground")

                            override fun onAppEnteredBackground() {}
                        })

                is TBLInterstitialTrigger.PageEvent ->
                    lifecycleObservers.pageEventTracker.subscribe(PageEventCounter(trigger))
            }
        }
    }

    /**
     * Counts the matching page events and schedules the feature on every numberOfEvents-th one.
     */
    private inner class PageEventCounter(private val trigger: TBLInterstitialTrigger.PageEvent) :
        TBLPageEventTracker.OnPageEventListener {
        private var count = 0

        override fun isGatedOut() = busy

        override fun onPageEvent(type: TBLPageEventTracker.PageEventType) {
            val matches = when (trigger.eventType) {
                TBLInterstitialTrigger.PageEventType.BOTH -> true
                TBLInterstitialTrigger.PageEventType.CREATED -> type == TBLPageEventTracker.PageEventType.CREATED
                TBLInterstitialTrigger.PageEventType.DESTROYED -> type == TBLPageEventTracker.PageEventType.DESTROYED
            }
            // Only matching events are counted. With numberOfEvents 3, the third match schedules
            // and the count resets to zero, so the sixth match schedules again.
            if (matches && ++count >= trigger.numberOfEvents) {
                count = 0
                schedule("${trigger.numberOfEvents} page event(s) ${trigger.eventType}")
            }
        }
    }

    private fun schedule(reason: String) {
        TBLLogger.d(TAG, "[ZeroImpl] $featureName triggered: $reason")
        // A later trigger inside the debounce window replaces the pending one.
        mainHandler.removeCallbacks(fire)
        // A null debounce posts with zero delay, which still defers onTrigger to a later turn of
        // the main loop.
        mainHandler.postDelayed(fire, config.debounceMs ?: 0L)
    }

    private fun fireIfOutOfCooldown() {
        val shownAt = lastShownAtMs
        val cooldownMs = config.cooldownMs
        // Example: with cooldown 60000 and a show 20000 ms ago, 20000 < 60000, so this run is
        // skipped. elapsedRealtime keeps counting through sleep and ignores wall-clock changes.
        if (shownAt != null && cooldownMs != null && SystemClock.elapsedRealtime() - shownAt < cooldownMs) {
            TBLLogger.d(TAG, "[ZeroImpl] $featureName in cooldown, skipping")
            return
        }
        // Checked again here because busy may have been set after this run was scheduled.
        if (busy) {
            return
        }
        onTrigger()
    }

    /**
     * Starts the cooldown from now.
     */
    fun markShown() {
        lastShownAtMs = SystemClock.elapsedRealtime()
    }
}

package com.cyratra.android.zeroimplementation.tracking;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyratra.android.utils.TBLLogger;

/**
 * Turns Activity start/stop counts into app-level edges. A background edge fires each time the
 * count drops to 0. A foreground edge fires on each 0->1 rise except the first one.
 */
public final class TBLAppForegroundBackgroundTracker
        extends TBLBaseLifecycleTracker<TBLAppForegroundBackgroundTracker.OnAppForegroundBackgroundListener> {

    private static final String TAG = TBLAppForegroundBackgroundTracker.class.getSimpleName();

    /**
     * Number of Activities between onStart and onStop. onActivityStopped never lowers it below 0.
     */
    private volatile int startedActivityCount;
    /**
     * Set on the first 0->1 rise and never cleared, so the foreground edge is suppressed exactly
     * once per tracker.
     */
    private volatile boolean hasSeenFirstStart;
    // Wall-clock time of the first onActivityStarted seen by this tracker. One-shot:
    // stamped once and never overwritten, so later foreground returns / background gaps cannot move it.
    // Null until the first start.
    private volatile Long firstForegroundTimestamp;
    /**
     * Runs after the super constructor has registered the lifecycle callbacks. The list is still
     * empty here, so the calculator becomes the first listener notified on every edge.
     */
    private final TBLBackgroundTimeCalculator backgroundTimeCalculator =
            new TBLBackgroundTimeCalculator(this);

    public interface OnAppForegroundBackgroundListener extends TBLTrackerListener {

        void onAppEnteredForeground();

        void onAppEnteredBackground();

        /**
         * Static helpers matching the interface callbacks. Both edge callbacks are no-ops, and
         * gating defers to TBLTrackerListener.
         */
        final class DefaultImpls {
            public static boolean isGatedOut(OnAppForegroundBackgroundListener listener) {
                return TBLTrackerListener.DefaultImpls.isGatedOut(listener);
            }

            public static void onAppEnteredBackground(OnAppForegroundBackgroundListener listener) {
            }

            public static void onAppEnteredForeground(OnAppForegroundBackgroundListener listener) {
            }
        }
    }

    public TBLAppForegroundBackgroundTracker(@NonNull Application application) {
        super(application);
    }

    @NonNull
    public TBLBackgroundTimeCalculator getBackgroundTimeCalculator() {
        return backgroundTimeCalculator;
    }

    /**
     * Wall-clock time of the first app foreground (first {@link #onActivityStarted}), or {@code null} if
     * no Activity has started yet. One-shot — stamped once and never overwritten.
     */
    @Nullable
    public Long getFirstForegroundTimestamp() {
        return firstForegroundTimestamp;
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        startedActivityCount++;
        TBLLogger.d(TAG, "New Activity counted: " + activity.getClass().getSimpleName()
                + " — startedActivityCount now = " + startedActivityCount);
        // Only 0->1 is a foreground edge. For example, when Activity A starts B, B's onStart runs
        // before A's onStop, so the count goes 1->2->1 and fires nothing.
        if (startedActivityCount != 1) {
            TBLLogger.d(TAG, "In-app Activity transition (count > 1) — not a foreground edge, skipping");
            return;
        }
        // First start of this foreground session. Stamp the wall-clock first-foreground time ONCE
        // (later 0->1 returns after a background gap leave it untouched).
        if (firstForegroundTimestamp == null) {
            firstForegroundTimestamp = System.currentTimeMillis();
            TBLLogger.d(TAG, "First foreground since SDK init — stamping firstForegroundTimestamp = "
                    + firstForegroundTimestamp + " (one-shot, later foreground returns leave it as is)");
        }
        // The very first start is not reported as a foreground edge; background edges always fire.
        if (!hasSeenFirstStart) {
            hasSeenFirstStart = true;
            TBLLogger.d(TAG, "First start consumed — not firing foreground");
            return;
        }
        // Iterates a snapshot of the listener list, so listeners may subscribe/unsubscribe from their callbacks.
        TBLLogger.d(TAG, "Entered foreground — fanning out to " + getListeners().size() + " listener(s)");
        for (OnAppForegroundBackgroundListener trackerListener : getListeners()) {
            if (!trackerListener.isGatedOut()) {
                trackerListener.onAppEnteredForeground();
            }
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        // Clamp at 0: a 0->1 edge can be missed if Taboola.init runs after an already-started
        // Activity's onStart, and a bare -- would then underflow the count and mute
        // every future foreground edge for the rest of the process.
        if (startedActivityCount > 0) {
            startedActivityCount--;
            TBLLogger.d(TAG, "Activity stopped: " + activity.getClass().getSimpleName()
                    + " — startedActivityCount now = " + startedActivityCount);
            // Every 1->0 drop fires, including the first session's, unlike the foreground edge.
            if (startedActivityCount == 0) {
                fireEnteredBackground();
            }
            return;
        }
        TBLLogger.d(TAG, "Activity stopped: " + activity.getClass().getSimpleName()
                + " — count already 0, clamp applied (start was missed, likely Taboola.init ran after this Activity's onStart)");
    }

    private void fireEnteredBackground() {
        TBLLogger.d(TAG, "Entered background — fanning out to " + getListeners().size() + " listener(s)");
        for (OnAppForegroundBackgroundListener trackerListener : getListeners()) {
            if (!trackerListener.isGatedOut()) {
                trackerListener.onAppEnteredBackground();
            }
        }
    }
}

package com.cyratra.android.zeroimplementation.tracking;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyratra.android.utils.TBLLogger;

/**
 * Adds up wall-clock time between each background edge and the following foreground edge.
 */
public final class TBLBackgroundTimeCalculator {

    private static final String TAG = TBLBackgroundTimeCalculator.class.getSimpleName();

    @SuppressWarnings("WeakerAccess")
    public static final long NOT_BACKGROUNDED = -1L;

    private final TBLAppForegroundBackgroundTracker appForegroundBackgroundTracker;

    /**
     * Start of the pending background excursion, or NOT_BACKGROUNDED.
     */
    private long backgroundEnteredAtMillis = NOT_BACKGROUNDED;

    // volatile: the running total may be read from other threads via getBackgroundTimeMillis.
    private volatile long accumulatedBackgroundMillis;

    public TBLBackgroundTimeCalculator(@NonNull TBLAppForegroundBackgroundTracker tracker) {
        this.appForegroundBackgroundTracker = tracker;
        tracker.subscribe(new TBLAppForegroundBackgroundTracker.OnAppForegroundBackgroundListener() {
            @Override
            public boolean isGatedOut() {
                return TBLAppForegroundBackgroundTracker.OnAppForegroundBackgroundListener.DefaultImpls.isGatedOut(this);
            }

            @Override
            public void onAppEnteredForeground() {
                onEnteredForeground();
            }

            @Override
            public void onAppEnteredBackground() {
                onEnteredBackground();
            }
        });
    }

    private void onEnteredBackground() {
        backgroundEnteredAtMillis = System.currentTimeMillis();
    }

    private void onEnteredForeground() {
        final long startedAt = backgroundEnteredAtMillis;
        // A foreground edge with no pending background edge adds nothing.
        if (startedAt == NOT_BACKGROUNDED) {
            return;
        }
        // Cleared before the clock check, so a discarded excursion is dropped rather than retried
        // on the next foreground.
        backgroundEnteredAtMillis = NOT_BACKGROUNDED;
        long excursion = System.currentTimeMillis() - startedAt;
        // A zero or negative span means the wall clock moved back during the excursion. For
        // example, backgrounded at 10000 and foregrounded at 9500 gives -500, which is discarded
        // so the total never decreases.
        if (excursion <= 0L) {
            TBLLogger.w(TAG, "Non-positive background excursion " + excursion
                    + "ms (clock moved backward?) — skipping");
            return;
        }
        accumulatedBackgroundMillis += excursion;
        TBLLogger.d(TAG, "Background excursion " + excursion + "ms — total "
                + accumulatedBackgroundMillis + "ms");
    }

    /**
     * Live cumulative background time since this calculator was created — every completed background
     * excursion summed so far. If the app is currently backgrounded, the in-progress excursion is NOT
     * included (it is folded in on the next foreground).
     */
    @SuppressWarnings("WeakerAccess")
    public long getBackgroundTimeMillis() {
        return accumulatedBackgroundMillis;
    }

    /**
     * Wall-clock time of the first app foreground, or {@code null} if none yet.
     * Pass-through to the tracker's one-shot {@code firstForegroundTimestamp}.
     */
    @SuppressWarnings("WeakerAccess")
    @Nullable
    public Long getFirstForegroundTimestamp() {
        return appForegroundBackgroundTracker.getFirstForegroundTimestamp();
    }

}

package com.cyratra.android.global_components.devicesignals;

import android.app.Activity;
import android.os.SystemClock;

import com.cyratra.android.utils.TBLLogger;
import com.cyratra.android.zeroimplementation.tracking.TBLAppForegroundBackgroundTracker;
import com.cyratra.android.zeroimplementation.tracking.TBLLifecycleObservers;

import java.util.Objects;

/**
 * {@link TBLDeviceSignalLifecycle} adapter: the current activity comes from the lifecycle observers; session timing and the request count are tracked via a foreground/background listener subscription on the tracker. Timing uses {@link SystemClock#elapsedRealtime()}, which is monotonic and unaffected by wall-clock changes.
 */
public final class TBLLifecycleDeviceSignalAdapter implements TBLDeviceSignalLifecycle, TBLAppForegroundBackgroundTracker.OnAppForegroundBackgroundListener {

    private static final String TAG = "TBLLifecycleDeviceSignalAdapter";

    /**
     * Sentinel for "no time recorded". elapsedRealtime() is never negative, so -1 cannot match a
     * real reading.
     */
    public static final long NO_TIMESTAMP = -1L;

    /**
     * How long the app must have been backgrounded to count as a fresh session - a longer gap resets both the request count and the foreground-duration accumulator.
     */
    private static final long SESSION_INACTIVITY_RESET_MS = 30L * 60L * 1000L;

    private final TBLLifecycleObservers observers;

    /** Held around every access to the accumulated foreground duration, foreground-start timestamp, request count and last-background timestamp. */
    private final Object sessionLock = new Object();

    /** Sum of all completed foreground windows (an in-progress window is added by {@link #getForegroundSessionDurationMs()}); reset after a {@value #SESSION_INACTIVITY_RESET_MS} ms inactivity gap - see {@link #onAppEnteredForeground()}. */
    private long accumulatedForegroundMs;
    /** {@link #NO_TIMESTAMP} (-1L) when the app is currently in the background. */
    private long foregroundStartedElapsedMs;
    private long lastBackgroundElapsedMs;
    private int requestsSinceSessionStart;

    /** Subscribes this adapter to the app foreground/background tracker held by {@code observers}; there is no unsubscribe. */
    public TBLLifecycleDeviceSignalAdapter(final TBLLifecycleObservers observers) {
        this.observers = Objects.requireNonNull(observers);
        // Construction assumes the app is already in the foreground, so the first window starts
        // now.
        foregroundStartedElapsedMs = SystemClock.elapsedRealtime();
        // With no background time recorded, the first foreground callback can never trigger a
        // session reset.
        lastBackgroundElapsedMs = NO_TIMESTAMP;
        // Subscribing comes last so every field is set before any callback can run.
        observers.getAppForegroundBackgroundTracker().subscribe(this);
    }

    @Override
    public Activity getCurrentActivity() {
        return observers.getCurrentActivityTracker().getCurrentActivity();
    }

    /**
     * Accumulated completed foreground windows plus the in-progress one, if the app is in the foreground right now.
     */
    @Override
    public long getForegroundSessionDurationMs() {
        long totalMs;
        synchronized (sessionLock) {
            totalMs = accumulatedForegroundMs;
            // Only while in the foreground is the open window added; when backgrounded, the
            // accumulator alone is returned.
            if (foregroundStartedElapsedMs != NO_TIMESTAMP) {
                totalMs += SystemClock.elapsedRealtime() - foregroundStartedElapsedMs;
            }
        }
        return totalMs;
    }

    @Override
    public boolean isGatedOut() {
        return TBLAppForegroundBackgroundTracker.OnAppForegroundBackgroundListener.DefaultImpls.isGatedOut(this);
    }

    @Override
    public void onAppEnteredForeground() {
        try {
            synchronized (sessionLock) {
                final long now = SystemClock.elapsedRealtime();
                // A reset needs a known background time. A gap of exactly 1,800,000 ms counts,
                // e.g. background at 1,000,000 and foreground at 2,800,000.
                if (lastBackgroundElapsedMs != NO_TIMESTAMP && now - lastBackgroundElapsedMs >= SESSION_INACTIVITY_RESET_MS) {
                    accumulatedForegroundMs = 0L;
                    requestsSinceSessionStart = 0;
                }
                // A repeated foreground callback without a background in between restarts the
                // window, and the time since the earlier start is not added.
                foregroundStartedElapsedMs = now;
            }
        }
        catch (Throwable unexpected) {
            TBLLogger.e(TAG, "onAppEnteredForeground failed: " + unexpected.getMessage(), unexpected);
        }
    }

    @Override
    public void onAppEnteredBackground() {
        try {
            synchronized (sessionLock) {
                final long now = SystemClock.elapsedRealtime();
                // A repeated background callback adds nothing, because the window was already
                // closed.
                if (foregroundStartedElapsedMs != NO_TIMESTAMP) {
                    accumulatedForegroundMs += now - foregroundStartedElapsedMs;
                    foregroundStartedElapsedMs = NO_TIMESTAMP;
                }
                // Updated even on a repeat, so the inactivity gap is measured from the latest
                // background.
                lastBackgroundElapsedMs = now;
            }
        }
        catch (Throwable unexpected) {
            TBLLogger.e(TAG, "onAppEnteredBackground failed: " + unexpected.getMessage(), unexpected);
        }
    }

    @Override
    public int getAndIncrementRequestCount() {
        synchronized (sessionLock) {
            // Post-increment: the first request of a session gets 0, the next 1, and so on.
            return requestsSinceSessionStart++;
        }
    }
}

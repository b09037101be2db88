package com.cyratra.android.zeroimplementation.tracking;

import android.app.Application;

import androidx.annotation.NonNull;

/**
 * Owns the lifecycle observers the SDK registers in its zero-configuration state:
 * {@link TBLCurrentActivityTracker}, {@link TBLAppForegroundBackgroundTracker} and {@link TBLPageEventTracker}.
 *
 * <p>Each tracker registers its {@code ActivityLifecycleCallbacks} when constructed, so the construction order
 * below is also their registration order.
 */
public final class TBLLifecycleObservers {

    private final Application application;
    private final TBLCurrentActivityTracker currentActivityTracker;
    private final TBLAppForegroundBackgroundTracker appForegroundBackgroundTracker;
    private final TBLPageEventTracker pageEventTracker;

    /**
     * Each construction registers three callback sets on the application. A second instance would
     * register them again.
     */
    public TBLLifecycleObservers(@NonNull Application application) {
        this.application = application;
        // Constructed first, so for every lifecycle event its callback runs before those of the
        // other two trackers.
        this.currentActivityTracker = new TBLCurrentActivityTracker(application);
        // Registered after the current-activity tracker.
        this.appForegroundBackgroundTracker = new TBLAppForegroundBackgroundTracker(application);
        // Registered last.
        this.pageEventTracker = new TBLPageEventTracker(application);
    }

    @NonNull
    public Application getApplication() {
        return application;
    }

    @NonNull
    public TBLCurrentActivityTracker getCurrentActivityTracker() {
        return currentActivityTracker;
    }

    @NonNull
    public TBLAppForegroundBackgroundTracker getAppForegroundBackgroundTracker() {
        return appForegroundBackgroundTracker;
    }

    @NonNull
    public TBLPageEventTracker getPageEventTracker() {
        return pageEventTracker;
    }

}

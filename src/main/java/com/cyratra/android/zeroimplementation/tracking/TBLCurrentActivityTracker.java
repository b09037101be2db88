/*
 * Remembers the most recently resumed Activity through a weak reference, so a finished Activity
 * can still be garbage-collected, and clears it when that same Activity pauses. Every resume goes
 * straight to all listeners on the calling thread, while a new subscriber gets one replay of the
 * current Activity, posted to the main thread.
 */
package com.cyratra.android.zeroimplementation.tracking;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyratra.android.utils.TBLLogger;

import java.lang.ref.WeakReference;

public final class TBLCurrentActivityTracker
        extends TBLBaseLifecycleTracker<TBLCurrentActivityTracker.OnActivityResumedListener> {

    public interface OnActivityResumedListener {
        void onActivityResumed(@NonNull Activity activity);
    }

    private static final String TAG = TBLCurrentActivityTracker.class.getSimpleName();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    // Delivers the current Activity to a newly subscribed listener.
    private static void notifyActivityResumed(@NonNull OnActivityResumedListener listener,
                                              @NonNull Activity activity) {
        listener.onActivityResumed(activity);
    }

    private volatile WeakReference<Activity> currentActivityRef;

    public TBLCurrentActivityTracker(@NonNull Application application) {
        super(application);
    }

    @Nullable
    public Activity getCurrentActivity() {
        final WeakReference<Activity> ref = currentActivityRef;
        return ref != null ? ref.get() : null;
    }

    /**
     * Subscribes a resume listener; if an Activity is already tracked, one current-state resume is
     * delivered asynchronously on the main thread. Re-subscribing is idempotent (no re-delivery).
     */
    @Override
    public void subscribe(@NonNull OnActivityResumedListener listener) {
        // Read before super.subscribe, after which contains is always true; only a first
        // subscription gets the replay.
        boolean alreadySubscribed = getListeners().contains(listener);
        super.subscribe(listener);
        if (!alreadySubscribed) {
            // Captured now, so the replay delivers the Activity current at subscribe time even if
            // another resumes before the post runs.
            final Activity current = getCurrentActivity();
            if (current != null) {
                mainHandler.post(() -> TBLCurrentActivityTracker
                        .notifyActivityResumed(listener, current));
            }
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // Stored before the loop so listeners calling getCurrentActivity see this Activity; these
        // listeners have no gating check.
        currentActivityRef = new WeakReference<>(activity);
        for (OnActivityResumedListener listener : getListeners()) {
            listener.onActivityResumed(activity);
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        final WeakReference<Activity> ref = currentActivityRef;
        final Activity tracked = ref != null ? ref.get() : null;
        // Compared by identity: if B's resume has already replaced A, A's later pause leaves B
        // tracked.
        if (tracked == activity) {
            currentActivityRef = null;
        } else {
            TBLLogger.d(TAG, "Paused " + activity.getClass().getSimpleName() + " differs from tracked; leaving currentActivityRef intact");
        }
    }
}

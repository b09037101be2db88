/*
 * Base for the lifecycle trackers: it registers itself for the Application's Activity callbacks
 * when constructed, gives every callback an empty body so a subclass overrides only what it needs,
 * and keeps a listener list the subclasses loop over to fan events out.
 */
package com.cyratra.android.zeroimplementation.tracking;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class TBLBaseLifecycleTracker<L> implements Application.ActivityLifecycleCallbacks {

    private final CopyOnWriteArrayList<L> listeners = new CopyOnWriteArrayList<>();

    public TBLBaseLifecycleTracker(@NonNull Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    public void subscribe(@NonNull L listener) {
        // Keeps each listener at most once by equals, so it receives one call per event.
        if (listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
    }

    public void unsubscribe(@NonNull L listener) {
        listeners.remove(listener);
    }

    public final CopyOnWriteArrayList<L> getListeners() {
        // Returns the live list; iterating it walks a snapshot, so a listener may subscribe or
        // unsubscribe during a callback without breaking the loop.
        return listeners;
    }

    // No-op defaults; subclasses override the callbacks they need.

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}

/*
 * Turns Activity and support-Fragment creation and destruction into CREATED and DESTROYED events
 * for every listener not gated out, ignoring any Activity or Fragment whose class name starts with
 * the SDK prefix. Each non-SDK FragmentActivity gets the shared fragment callback registered on
 * its support FragmentManager as it is created, so its fragments feed the same dispatch. Events
 * carry only the type, so listeners cannot tell an Activity from a Fragment.
 */
package com.cyratra.android.zeroimplementation.tracking;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.cyratra.android.utils.TBLLogger;

import java.util.concurrent.ConcurrentHashMap;

public final class TBLPageEventTracker extends TBLBaseLifecycleTracker<TBLPageEventTracker.OnPageEventListener> {

    private static final String TAG = TBLPageEventTracker.class.getSimpleName();

    public interface OnPageEventListener extends TBLTrackerListener {
        void onPageEvent(@NonNull PageEventType type);

        final class DefaultImpls {
            public static boolean isGatedOut(OnPageEventListener listener) {
                return TBLTrackerListener.DefaultImpls.isGatedOut(listener);
            }
        }
    }

    public enum PageEventType {
        CREATED,
        DESTROYED
    }

    /**
     * One entry per distinct class checked, so the prefix test and its log run about once per
     * class.
     */
    private final ConcurrentHashMap<Class<?>, Boolean> sdkOwnedByClass = new ConcurrentHashMap<>();

    public TBLPageEventTracker(@NonNull Application application) {
        super(application);
    }

    // Caches per class whether it belongs to the SDK's own package.
    private boolean isSdkOwned(@NonNull Object object) {
        Class<?> cls = object.getClass();
        Boolean owned = sdkOwnedByClass.get(cls);
        if (owned == null) {
            // The trailing dot in the prefix means a class in com.cyratra.androidx would not
            // match.
            boolean inSdkPackage = cls.getName().startsWith(TBL_SDK_PACKAGE_PREFIX);
            if (inSdkPackage) {
                TBLLogger.d(TAG, "Will skip SDK-owned " + cls.getSimpleName());
            }
            // If two threads race on a new class, putIfAbsent keeps the first value and both
            // return what was stored.
            Boolean previous = sdkOwnedByClass.putIfAbsent(cls, inSdkPackage);
            owned = previous != null ? previous : inSdkPackage;
        }
        return owned;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        if (isSdkOwned(activity)) {
            return;
        }
        // Non-recursive registration: only fragments this Activity's own manager holds are
        // reported, not their child fragments; a plain Activity yields only its own events.
        if (activity instanceof FragmentActivity) {
            ((FragmentActivity) activity).getSupportFragmentManager()
                    .registerFragmentLifecycleCallbacks(fragmentCallbacks, false);
        }
        dispatch(PageEventType.CREATED);
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        if (isSdkOwned(activity)) {
            return;
        }
        dispatch(PageEventType.DESTROYED);
    }

    private final FragmentManager.FragmentLifecycleCallbacks fragmentCallbacks =
            new FragmentManager.FragmentLifecycleCallbacks() {
                @Override
                public void onFragmentCreated(@NonNull FragmentManager fm,
                                              @NonNull Fragment f,
                                              @Nullable Bundle savedInstanceState) {
                    if (isSdkOwned(f)) {
                        return;
                    }
                    // An Activity hosting two fragments thus produces three CREATED events.
                    dispatch(PageEventType.CREATED);
                }

                @Override
                public void onFragmentDestroyed(@NonNull FragmentManager fm,
                                                @NonNull Fragment f) {
                    if (isSdkOwned(f)) {
                        return;
                    }
                    dispatch(PageEventType.DESTROYED);
                }
            };

    private void dispatch(@NonNull PageEventType type) {
        for (OnPageEventListener listener : getListeners()) {
            // The gate is asked per event, so a listener can be silenced and resumed without
            // unsubscribing.
            if (!listener.isGatedOut()) {
                listener.onPageEvent(type);
            }
        }
    }

    public static final String TBL_SDK_PACKAGE_PREFIX = "com.cyratra.android.";
}

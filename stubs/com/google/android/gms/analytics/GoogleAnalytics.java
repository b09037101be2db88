// Stand-in for Google Analytics v4 (com.google.android.gms:play-services-analytics, not served): hands out
// Trackers by their config resource and counts dispatches.
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class GoogleAnalytics {
    private static GoogleAnalytics instance;
    public final List<Tracker> trackers = new ArrayList<>();
    public int dispatchCount;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) instance = new GoogleAnalytics();
        return instance;
    }

    public Tracker newTracker(int configResId) {
        Tracker tracker = new Tracker(configResId);
        trackers.add(tracker);
        return tracker;
    }

    public void dispatchLocalHits() {
        dispatchCount++;
    }
}

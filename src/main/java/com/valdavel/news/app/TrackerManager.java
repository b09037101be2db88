package com.valdavel.news.app;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.valdavel.news.R;

import java.util.HashMap;

/**
 * Keeps the app's Google Analytics trackers, one for each TrackerName, made on first use.
 */
public class TrackerManager {
    public enum TrackerName {
        APP
    }

    private static TrackerManager instance;
    private final Context context;
    private final HashMap<TrackerName, Tracker> trackers = new HashMap<>();

    private TrackerManager(Context context) {
        this.context = context;
    }

    public static synchronized void initialize(Context context) {
        if (instance == null)
            instance = new TrackerManager(context.getApplicationContext());
    }

    public static synchronized TrackerManager getInstance() {
        return instance;
    }

    public synchronized Tracker getTracker(TrackerName trackerName) {
        Tracker tracker = trackers.get(trackerName);
        if (tracker == null) {
            tracker = GoogleAnalytics.getInstance(context).newTracker(R.xml.app_settings);
            trackers.put(trackerName, tracker);
        }
        return tracker;
    }
}

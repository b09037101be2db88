// Stand-in for Google Analytics v4's Tracker (com.google.android.gms:play-services-analytics, not served): keeps
// the hits sent, each with the screen name set at that time under "&cd".
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {
    public final int configResId;
    public final List<Map<String, String>> hits = new ArrayList<>();
    public boolean advertisingIdCollection;
    private String screenName;

    Tracker(int configResId) {
        this.configResId = configResId;
    }

    public void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(params);
        if (screenName != null) hit.put("&cd", screenName);
        hits.add(hit);
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
        advertisingIdCollection = enabled;
    }
}

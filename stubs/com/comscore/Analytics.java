// Stand-in for the comScore Analytics SDK (com.comscore:android-analytics, not served): keeps the publisher
// clients added and counts starts.
package com.comscore;

import android.content.Context;

public class Analytics {
    private static final Configuration CONFIGURATION = new Configuration();
    public static int startCount;

    public static Configuration getConfiguration() {
        return CONFIGURATION;
    }

    public static void start(Context context) {
        startCount++;
    }
}

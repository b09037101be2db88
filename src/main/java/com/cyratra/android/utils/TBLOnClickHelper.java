/*
 * Opens a URL with an ACTION_VIEW intent, and logs instead of throwing when no installed app can
 * handle it.
 */
package com.cyratra.android.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a clicked link in the browser.
 */
public class TBLOnClickHelper {
    private static final String TAG = TBLOnClickHelper.class.getSimpleName();

    public void openClickUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK lets a context that is not an activity, such as the application, start the
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            TBLLogger.e(TAG, "No activity can open " + url);
        }
    }
}

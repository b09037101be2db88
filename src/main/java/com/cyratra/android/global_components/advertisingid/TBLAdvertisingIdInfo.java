package com.cyratra.android.global_components.advertisingid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The device id the SDK sends with its fetches. Play services' advertising id is not part of this
 * build, so it is an id of the app's install: made once and kept in the SDK's preferences.
 */
public class TBLAdvertisingIdInfo {
    private static final String PREFS_NAME = "tbl_sdk_prefs";
    private static final String DEVICE_ID_KEY = "deviceId";

    private final Context context;
    private String advertisingId;

    public TBLAdvertisingIdInfo(Context context) {
        this.context = context.getApplicationContext();
    }

    public synchronized String getAdvertisingId() {
        if (advertisingId == null) {
            SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            advertisingId = prefs.getString(DEVICE_ID_KEY, null);
            if (advertisingId == null) {
                advertisingId = UUID.randomUUID().toString();
                prefs.edit().putString(DEVICE_ID_KEY, advertisingId).apply();
            }
        }
        return advertisingId;
    }
}

package data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings kept in SharedPreferences.
 */
public class SettingsStore {
    private static final String KEY_MEMBER_ID = "member_id";
    private static final String KEY_ANDROID_ID = "android_id";
    private static final String KEY_ADS_PERSONALIZED = "ads_personalized";
    private static final String KEY_LAUNCH_COUNT = "launch_count";
    private static final String KEY_PUSH = "push";
    private static final String KEY_UPDATE_PROMPT_VERSION = "update_prompt_version";

    private final SharedPreferences prefs;

    public SettingsStore(Context context) {
        prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    /**
     * The signed-in member's id, empty when no member is signed in.
     */
    public String getMemberId() {
        return prefs.getString(KEY_MEMBER_ID, "");
    }

    public void setAndroidId(String androidId) {
        prefs.edit().putString(KEY_ANDROID_ID, androidId).apply();
    }

    /**
     * The id this device is known by: its Android id, as set at start.
     */
    public String getDeviceIdentify() {
        return prefs.getString(KEY_ANDROID_ID, "");
    }

    /**
     * Whether the user allowed personalized ads, or null when never asked.
     */
    public Boolean getAdsPersonalized() {
        return prefs.contains(KEY_ADS_PERSONALIZED) ? prefs.getBoolean(KEY_ADS_PERSONALIZED, false) : null;
    }

    public int getLaunchCount() {
        return prefs.getInt(KEY_LAUNCH_COUNT, 0);
    }

    public Boolean getPush() {
        return prefs.contains(KEY_PUSH) ? prefs.getBoolean(KEY_PUSH, true) : null;
    }

    /**
     * The app version the optional-update prompt was last shown at, empty when never.
     */
    public String getStoredValue() {
        return prefs.getString(KEY_UPDATE_PROMPT_VERSION, "");
    }

    public void setStoredValue(String version) {
        prefs.edit().putString(KEY_UPDATE_PROMPT_VERSION, version).apply();
    }
}

package com.valdavel.news.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.json.JSONObject;

import com.valdavel.news.app.TVBSApplication;

/**
 * The member's state at the CRM (the legacy member service): the API token fetched at start, the
 * member's app token and the stored member profile.
 */
public class CrmManager {
    private static final String KEY_APP_TOKEN = "app_token";
    private static final String KEY_PROFILE = "profile";
    private static final String KEY_PROFILE_DATA = "profile_data";
    private static final String KEY_TVBS_PROFILE = "tvbs_profile";

    private static CrmManager instance;

    private final SharedPreferences prefs;
    private volatile String token;

    private CrmManager(Context context) {
        prefs = context.getSharedPreferences("crm", Context.MODE_PRIVATE);
    }

    public static synchronized CrmManager getInstance() {
        if (instance == null) {
            instance = new CrmManager(TVBSApplication.getInstance());
        }
        return instance;
    }

    /**
     * Keeps the encoded CRM token fetched at start; it is the API token of later CRM calls.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public String getApiToken() {
        return token;
    }

    /**
     * The signed-in member's token from the app, empty when no member is signed in.
     */
    public String getAppToken() {
        return prefs.getString(KEY_APP_TOKEN, "");
    }

    /**
     * A member is signed in at the CRM while an app token is stored.
     */
    public boolean isLogin() {
        return !TextUtils.isEmpty(getAppToken());
    }

    /**
     * The stored member profile, empty until one is fetched.
     */
    public String getProfile() {
        return prefs.getString(KEY_PROFILE, "");
    }

    public void setProfile(String profile) {
        prefs.edit().putString(KEY_PROFILE, profile).apply();
    }

    /**
     * Signs the member in at the CRM with the profiles a registration answered: keeps them, and the member's app
     * token carried in tvbsProfile ("app_token").
     */
    public void saveProfile(Context context, String profile, String profileData, String tvbsProfile) {
        prefs.edit()
                .putString(KEY_PROFILE, profile)
                .putString(KEY_PROFILE_DATA, profileData)
                .putString(KEY_TVBS_PROFILE, tvbsProfile)
                .putString(KEY_APP_TOKEN, appToken(tvbsProfile))
                .apply();
    }

    private static String appToken(String tvbsProfile) {
        try {
            return new JSONObject(tvbsProfile).optString("app_token");
        } catch (Exception e) {
            return "";
        }
    }
}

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
    private static final String KEY_NEW_NOTIFICATION = "notification_n";
    private static final String KEY_NEW_FOLLOW = "follow_n";
    private static final String KEY_NEW_MEMBER_EXCLUSIVE = "memberExclusive_n";
    private static final String KEY_MY_NOTIFICATION = "my_notification";
    private static final String KEY_MY_NOTIFICATION_DIALOG = "my_notification_dialog";
    private static final String KEY_GUIDE_STATUS = "guide_status";
    private static final String KEY_SHOW_GUIDE = "show_guide";
    private static final String KEY_TIMED_DIALOG_TIME = "timed_dialog_time";
    private static final String KEY_TIMED_DIALOG_SHOWN = "timed_dialog_shown";
    private static final String KEY_USER_TYPE = "user_type";
    private static final String KEY_NOTIFICATION_CHECKED = "notification_checked";
    private static final String KEY_NOTIFICATION_FLAG = "notification_flag";
    private static final String KEY_ENABLE_TRANSLATE = "enableTranslate";
    private static final String KEY_DYNAMIC_CHANGE = "dynamicChange";
    private static final String KEY_ISSUE_LIST_CHANGE = "issuelistChange";
    private static final String KEY_ISSUE_INDEX_CHANGE = "issueIndexChange";
    private static final String KEY_PERSONALIZE_NEWS_LIMIT = "isPersonalizeNewsLimit";
    private static final String KEY_MORE_INTERSTITIAL_AD = "isMoreInterstitialAd";
    private static final String KEY_MENU_UPDATE_INTERVAL = "menu_update_interval";
    private static final String KEY_CACHED_CATEGORIES = "cached_categories";
    private static final String KEY_UPDATE_PROMPT_VERSION = "update_prompt_version";
    private static final String KEY_SCALE = "scale";
    private static final String KEY_FONT_SIZE = "font_size";
    private static final String KEY_MENU_ORDER = "menu_order";
    private static final String KEY_LAST_PUSH_HASH = "last_push_hash";
    private static final String KEY_FILTER_ENABLED = "filter_enabled";

    private final SharedPreferences prefs;
    private final float scaledDensity;

    public SettingsStore(Context context) {
        prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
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
     * Whether new notifications are waiting (they mark the settings tab).
     */
    public boolean hasNewNotification() {
        return prefs.getBoolean(KEY_NEW_NOTIFICATION, false);
    }

    /**
     * Whether followed topics have new items.
     */
    public boolean hasNewFollow() {
        return prefs.getBoolean(KEY_NEW_FOLLOW, false);
    }

    /**
     * Whether there is new member-exclusive content.
     */
    public boolean hasNewMemberExclusive() {
        return prefs.getBoolean(KEY_NEW_MEMBER_EXCLUSIVE, false);
    }

    /**
     * Whether a "my notification" is stored.
     */
    public boolean hasMyNotification() {
        return getMyNotification() != null;
    }

    /**
     * The stored "my notification" as JSON, or null when none is stored.
     */
    public String getMyNotification() {
        return prefs.getString(KEY_MY_NOTIFICATION, null);
    }

    /**
     * Whether the "my notification" dialog may show; on unless turned off.
     */
    public boolean isMyNotificationDialogOn() {
        return prefs.getBoolean(KEY_MY_NOTIFICATION_DIALOG, true);
    }

    /**
     * 0 while the guide has not been shown, 1 once it has.
     */
    public int getGuideStatus() {
        return prefs.getInt(KEY_GUIDE_STATUS, 0);
    }

    public void setGuideStatus(int status) {
        prefs.edit().putInt(KEY_GUIDE_STATUS, status).apply();
    }

    public void setShowGuide(boolean showGuide) {
        prefs.edit().putBoolean(KEY_SHOW_GUIDE, showGuide).apply();
    }

    /**
     * When the timed dialog is due, in milliseconds: 0 not yet scheduled, negative already shown.
     */
    public long getTimedDialogTime() {
        return prefs.getLong(KEY_TIMED_DIALOG_TIME, 0);
    }

    public void setTimedDialogTime(long time) {
        prefs.edit().putLong(KEY_TIMED_DIALOG_TIME, time).apply();
    }

    public boolean isTimedDialogShown() {
        return prefs.getBoolean(KEY_TIMED_DIALOG_SHOWN, false);
    }

    /**
     * The kind of user the trackers report, empty when none is stored.
     */
    public String getUserType() {
        return prefs.getString(KEY_USER_TYPE, "");
    }

    public boolean isNotificationChecked() {
        return prefs.getBoolean(KEY_NOTIFICATION_CHECKED, false);
    }

    public boolean isNotificationFlag() {
        return prefs.getBoolean(KEY_NOTIFICATION_FLAG, false);
    }

    public void setNotificationFlag(boolean flag) {
        prefs.edit().putBoolean(KEY_NOTIFICATION_FLAG, flag).apply();
    }

    public void setEnableTranslate(boolean enableTranslate) {
        prefs.edit().putBoolean(KEY_ENABLE_TRANSLATE, enableTranslate).apply();
    }

    public void setDynamicChange(boolean dynamicChange) {
        prefs.edit().putBoolean(KEY_DYNAMIC_CHANGE, dynamicChange).apply();
    }

    public void setIssueListChange(String issueListChange) {
        prefs.edit().putString(KEY_ISSUE_LIST_CHANGE, issueListChange).apply();
    }

    public void setIssueIndexChange(String issueIndexChange) {
        prefs.edit().putString(KEY_ISSUE_INDEX_CHANGE, issueIndexChange).apply();
    }

    public void setPersonalizeNewsLimit(String personalizeNewsLimit) {
        prefs.edit().putString(KEY_PERSONALIZE_NEWS_LIMIT, personalizeNewsLimit).apply();
    }

    /**
     * Whether another interstitial is loaded after one is dismissed, or null when never set.
     */
    public Boolean getMoreInterstitialAd() {
        return prefs.contains(KEY_MORE_INTERSTITIAL_AD) ? prefs.getBoolean(KEY_MORE_INTERSTITIAL_AD, false) : null;
    }

    public void setMoreInterstitialAd(boolean moreInterstitialAd) {
        prefs.edit().putBoolean(KEY_MORE_INTERSTITIAL_AD, moreInterstitialAd).apply();
    }

    /**
     * Milliseconds between menu refreshes; five minutes unless stored.
     */
    public long getMenuUpdateInterval() {
        return prefs.getLong(KEY_MENU_UPDATE_INTERVAL, 5 * 60 * 1000L);
    }

    /**
     * The menu categories cached as JSON, or null when none are cached.
     */
    public String getCachedCategories() {
        return prefs.getString(KEY_CACHED_CATEGORIES, null);
    }

    public void setCachedCategories(String categories) {
        prefs.edit().putString(KEY_CACHED_CATEGORIES, categories).apply();
    }

    /**
     * The order the user put the menu categories in, as a JSON array of their names, or null when never reordered.
     */
    public String getMenuOrder() {
        return prefs.getString(KEY_MENU_ORDER, null);
    }

    public void setMenuOrder(String order) {
        prefs.edit().putString(KEY_MENU_ORDER, order).apply();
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

    /**
     * The chosen font size as a factor of the text sizes below; 1 until one is chosen.
     */
    public float getScale() {
        return prefs.getFloat(KEY_SCALE, 1f);
    }

    public void setScale(float scale) {
        prefs.edit().putFloat(KEY_SCALE, scale).apply();
    }

    /**
     * The chosen font size step (FONT_SIZE_SMALL, _MIDDLE, _BIG or _MAX), null until one is chosen.
     */
    public String getFontSizeKey() {
        return prefs.getString(KEY_FONT_SIZE, null);
    }

    public void setFontSizeKey(String fontSizeKey) {
        prefs.edit().putString(KEY_FONT_SIZE, fontSizeKey).apply();
    }

    // The list and article text sizes in pixels: their sizes in sp at the chosen scale.

    public float getBodyTextSize() {
        return 18 * getScale() * scaledDensity;
    }

    public float getTitleTextSize() {
        return 13 * getScale() * scaledDensity;
    }

    public float getSubtitleTextSize() {
        return 16 * getScale() * scaledDensity;
    }

    public float getHeaderTextSize() {
        return 22 * getScale() * scaledDensity;
    }

    /**
     * Whether pushes are shown: the stored push preference, on when none was stored.
     */
    public boolean isPushEnabled() {
        return prefs.getBoolean(KEY_PUSH, true);
    }

    /**
     * The hash of the last push's title, 0 before any push.
     */
    public int getLastPushHash() {
        return prefs.getInt(KEY_LAST_PUSH_HASH, 0);
    }

    public void setLastPushHash(int hash) {
        prefs.edit().putInt(KEY_LAST_PUSH_HASH, hash).apply();
    }

    /**
     * Whether pushes of no known category are filtered out.
     */
    public boolean isFilterEnabled() {
        return prefs.getBoolean(KEY_FILTER_ENABLED, false);
    }
}

package config;

import androidx.lifecycle.MutableLiveData;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import data.SettingsStore;

/**
 * App-wide settings and startup signals shared by the application, its startup helpers and the screens.
 */
public class AppSettings {
    /**
     * The app's stored settings. TVBSApplication.onCreate sets it before anything reads it.
     */
    public static SettingsStore settings;
    public static String adpProfileId;
    /**
     * Raised when a new app-open ad unit arrives before the AppOpenManager exists.
     */
    public static final MutableLiveData<Boolean> openAdsUpdatePending = new MutableLiveData<>();
    /**
     * Tells the splash that the app-open ad step has finished.
     */
    public static final MutableLiveData<Boolean> appOpenAdDone = new MutableLiveData<>();
    /**
     * Set when the app was opened with a news item to show (a push), for the main screen to open it.
     */
    public static boolean newsIntentPending;
    /**
     * Where the app's servers are reached: a configured domain (R.string.api_domain, news_domain) maps to the base
     * URL its requests go to; a domain not listed is used as it is. Tests and the start program point the domains at
     * the stand-in servers.
     */
    public static final Map<String, String> serverUrls = new ConcurrentHashMap<>();

    /**
     * The stored push preference, or null when none was stored.
     */
    public static Boolean getPush() {
        return settings.getPush();
    }
}

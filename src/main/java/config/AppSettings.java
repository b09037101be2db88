package config;

import androidx.lifecycle.MutableLiveData;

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
     * The stored push preference, or null when none was stored.
     */
    public static Boolean getPush() {
        return settings.getPush();
    }
}

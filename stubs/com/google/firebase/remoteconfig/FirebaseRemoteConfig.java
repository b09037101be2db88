// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served): keeps the settings and the
// defaults resource id the app sets; fetchAndActivate activates the values a test put in `fetched` and answers
// whether that changed anything; getBoolean/getString read the active values (false / "" when absent).
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();

    public final Map<String, String> fetched = new HashMap<>();
    public final Map<String, String> active = new HashMap<>();
    public FirebaseRemoteConfigSettings configSettings;
    public int defaultsResId;

    public static FirebaseRemoteConfig getInstance() {
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        configSettings = settings;
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(int resourceId) {
        defaultsResId = resourceId;
        return Tasks.forResult(null);
    }

    public Task<Boolean> fetchAndActivate() {
        boolean changed = !active.equals(fetched);
        active.clear();
        active.putAll(fetched);
        return Tasks.forResult(changed);
    }

    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(active.get(key));
    }

    public String getString(String key) {
        String value = active.get(key);
        return value != null ? value : "";
    }
}

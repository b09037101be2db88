package unnamed;

import android.content.SharedPreferences;

public final class CachedBooleanPref {

    public final PreferenceStore store;

    /**
     * The key used to save this data to disk.
     */
    public final String key;

    /**
     * The value to use if none is saved.
     */
    public final boolean defaultValue;

    /**
     * A cached copy of the true value.
     */
    public boolean value;

    /**
     * Whether value is loaded.
     */
    public boolean loaded;

    public CachedBooleanPref(final PreferenceStore store, final String key, final boolean defaultValue) {
        this.store = store;
        Checks.checkNotEmpty(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    /**
     * Reads the true value.  Will always return the same value until it is set.
     */
    public boolean getValue() {
        if (!loaded) {
            loaded = true;
            value = store.getPreferences().getBoolean(key, defaultValue);
        }
        return value;
    }

    /**
     * Sets the current value and writes it to disk.
     */
    public void setValue(boolean value) {
        final SharedPreferences.Editor editor = store.getPreferences().edit();
        editor.putBoolean(key, value);
        editor.apply();
        this.value = value;
    }
}

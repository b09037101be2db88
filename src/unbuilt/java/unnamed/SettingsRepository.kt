/*
 * Wraps the app's preferences DataStore. Several store wrappers are built on the same data flow,
 * and suspend writers change single keys or a group of settings. Each write runs inside one
 * DataStore edit, which is applied atomically and then reaches every collector of that data flow.
 */
package unnamed

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey

class SettingsRepository(val context: Context) {

    val settingsStore = FilteringFlow(context.dataStore.data)
    val historyStore = HistoryStore(context.dataStore.data)
    val favoriteStore = FavoriteStore(context.dataStore.data)
    val cacheStore = CacheStore(context.dataStore.data)
    val profileStore = ProfileStore(context.dataStore.data)
    val playbackStore = ForwardingFlow(context.dataStore.data)
    val sessionStore = TransformedFlow(context.dataStore.data)

    /**
     * Removes the string key named by key; if that key is absent, preferences stay unchanged.
     */
    suspend fun clearSetting(key: String){
        context.dataStore.edit {
            remove(stringPreferencesKey(key))
        }
    }

    /**
     * Writes the show_policy flag, the same key that storeFlag and saveSettings also write.
     */
    suspend fun setFlag(flag: Boolean){
        context.dataStore.edit {
            this[booleanPreferencesKey("show_policy")] = flag
        }
    }

    /**
     * Does the same thing as clearSetting: it removes the string key named by key.
     */
    suspend fun removeValue(key: String){
        context.dataStore.edit {
            remove(stringPreferencesKey(key))
        }
    }

    suspend fun saveMap(map: Map<String, Any?>){
        // Encoding happens before edit, so if serialization fails an exception is thrown and
        // nothing is stored.
        val json = settingsJson.encodeToString(mapSerializer, map)
        context.dataStore.edit {
            // The whole map is stored as one JSON string, so each call replaces the earlier map.
            this[stringPreferencesKey("session_map")] = json
        }
    }

    /**
     * Same write as setFlag.
     */
    suspend fun storeFlag(flag: Boolean){
        context.dataStore.edit {
            this[booleanPreferencesKey("show_policy")] = flag
        }
    }

    suspend fun saveSettings(settings: AppSettings){
        // All five keys are written in a single edit, so readers see either all the old values or
        // all the new ones together.
        context.dataStore.edit {
            this[booleanPreferencesKey("show_policy")] = settings.showPolicy
            this[stringPreferencesKey("cache_size")] = settings.cacheSize
            this[stringPreferencesKey("playback_quality")] = settings.default_playback_quality
            this[stringPreferencesKey("limit_data_by")] = settings.limit_data_usage
            // This is a separate key from cache_size; the two values are stored independently.
            this[stringPreferencesKey("setting_cache_size")] = settings.setting_cache_size
        }
    }
}

/*
 * Keeps the last push token and push flag in a preferences DataStore file under the app's files
 * directory. It exposes each value as a flow and writes each with its own edit.
 */
package unnamed

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.io.File

/**
 * The push token last registered with the app's API and the push flag sent with it, kept in a DataStore.
 */
class TokenSettings(context: Context) {
    private val store = PreferenceDataStoreFactory.create {
        File(context.filesDir, "datastore/push_token.preferences_pb")
    }

    /**
     * Emits null until a token has been saved. Both flows map the same store data without
     * filtering, so each re-emits when either key changes.
     */
    val tokenFlow: Flow<String?> = store.data.map { it[TOKEN] }

    val enabledFlow: Flow<Boolean?> = store.data.map { it[ENABLED] }

    suspend fun saveToken(token: String) {
        store.edit { it[TOKEN] = token }
    }

    suspend fun saveEnabled(enabled: Boolean) {
        store.edit { it[ENABLED] = enabled }
    }

    private companion object {
        val TOKEN = stringPreferencesKey("push_token")
        val ENABLED = booleanPreferencesKey("push_enabled")
    }
}

/*
 * Writes the captured mute flag under MuteKeys.IS_MUTED, shaped as a preferences edit block.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences

internal class ApplyMuteSetting(private val isMuted: Boolean) :
    suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[MuteKeys.IS_MUTED] = isMuted
    }
}

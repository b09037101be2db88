/*
 * Picks a user id, hashes it and attaches it as a persistent label, adds a consent label, then
 * starts analytics. Both label sets are added before the start call.
 */
package unnamed

import android.content.Context
import android.provider.Settings
import com.comscore.Analytics
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.mparticle.MParticle
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class ComscoreStarter(
    private val ioDispatcher: CoroutineDispatcher,
    private val context: Context,
    private val c2: String,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Prefer the mParticle user id, then the advertising id, then the Android id
        val remoteAid: String = MParticle.getInstance()?.Identity()?.a()?.let { user ->
            user.id.toString()
        }?.takeIf { id ->
            id != "0" && id.isNotBlank()
        } ?: withContext(ioDispatcher) {
            // Runs on the IO dispatcher because the advertising id lookup blocks and must stay off
            // the main thread.
            try {
                val info = AdvertisingIdClient.getAdvertisingIdInfo(context)
                // If the user has limited ad tracking, this yields null and the Android id is used
                // instead.
                if (!info.isLimitAdTrackingEnabled) info.id else null
            } catch (e: Exception) {
                // Any lookup failure also falls back to the Android id; a null Android id becomes
                // an empty string.
                null
            }
        } ?: Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        val hashed: String = MathUtils.hash(remoteAid) ?: ""
        Analytics.getConfiguration().addPersistentLabels(
            mapOf(
                "cs_fpid" to hashed,
                "cs_fpit" to "c",
                "cs_fpdm" to "*null",
                "cs_fpdt" to "*null",
            )
        )
        val consentGranted: Boolean = ConsentHolder.consent.consentGranted()
        Analytics.getConfiguration().addPersistentLabels(
            mapOf("cs_ucfr" to if (consentGranted) "1" else "0")
        )
        Analytics.start(context)
    }
}

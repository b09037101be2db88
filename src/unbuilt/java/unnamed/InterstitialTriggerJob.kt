/*
 * Loads the interstitial ad-unit configurations, turns those with an interval into triggers, and
 * hands them to ShowInterstitialCoroutine on the main thread. Failures are logged and not thrown,
 * except cancellation, which is rethrown.
 */
package unnamed

import android.app.Activity
import android.util.Log
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Evaluates the interstitial trigger conditions for the activity carried in [activity]. */
class InterstitialTriggerJob(
    private val adProvider: AdProviderImpl,
    private val activity: Activity
) {
    suspend fun trigger() {
        try {
            val repository = adProvider.adConfigRepository.value
            val outcome = repository.fetchAdUnits(format = AdFormat.INTERSTITIAL)
            // A failed outcome or a null list gives no triggers. Configs without an interval are
            // dropped, and each interval is narrowed with toInt.
            val triggers = ((outcome as? Success)?.value as List<AdUnitConfig>?)
                .orEmpty()
                .mapNotNull { cfg ->
                    cfg.interval?.let { InterstitialTrigger(cfg.adUnitId, cfg.rule, it.toInt()) }
                }
            withContext(Dispatchers.Main) { ShowInterstitialCoroutine(adProvider, activity, triggers).show() }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            LogcatLogger.log(e, Log.ERROR, "AdProviderImpl", "Failed to evaluate interstitial trigger")
        }
    }

}

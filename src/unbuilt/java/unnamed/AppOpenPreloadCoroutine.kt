/*
 * Asks the ad loader for app-open ad sources and dispatches the result to the owner. Unexpected
 * errors dispatch a separate task and are logged.
 */
package unnamed

import android.util.Log
import java.util.concurrent.CancellationException

internal class AppOpenPreloadCoroutine(
    private val adProvider: AdProviderImpl,
    private val owner: PreloadOwner
) {
    suspend fun run() {
        try {
            val mediationAdSource =
                (adProvider.adLoader.value as AdLoader).load(placementType = AdPlacementType.OPEN_APP)

            // A result that is not a Success still dispatches 0x01, just with a null id.
            AdProviderImpl.dispatch(
                DispatchTask(
                    owner,
                    ((mediationAdSource as? Success)?.value as List<AdSource>?)?.v0()?.id,
                    (0x01).toByte()
                )
            )
        } catch (e: CancellationException) {
            // Rethrown so that cancellation is not reported as a preload failure.
            throw e
        } catch (e: Throwable) {
            AdProviderImpl.dispatch(OwnerTask(owner, (0x02).toByte()))
            LogcatLogger.log(e, Log.ERROR, "AdProviderImpl", "Failed to start app open preload")
        }
    }
}

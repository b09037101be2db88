/*
 * Wraps the view from the ad in a new container sized by ad.m() and returns it inside an
 * AdViewResult. On the main thread it builds the container directly; on any other thread it builds
 * it inside withContext on the dispatcher taken from the SDK component.
 */
package unnamed

import android.os.Looper
import java.util.Objects
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

internal class AdViewCreator {
    suspend fun createAdView(ad: ads_mobile_sdk.ck1): AdViewResult {
        val dispatcher = (ads_mobile_sdk.zz0.a() as ads_mobile_sdk.vf0).w.get() as CoroutineContext
        // The container must be built on the main thread
        val container = if (Looper.getMainLooper() == Looper.myLooper()) {
            val adSize = ad.m()
            val view = ad.n
            val context = view.context
            // Objects.requireNonNull throws NullPointerException when the view's context is null.
            val adContainer = ads_mobile_sdk.o53(Objects.requireNonNull(context), adSize)
            adContainer.addView(view)
            adContainer
        } else {
            // Does the same work as the branch above, but the caller suspends until withContext
            // finishes building on that dispatcher.
            withContext(dispatcher) {
                val view = ad.n
                val adContainer = ads_mobile_sdk.o53(Objects.requireNonNull(view.context), ad.m())
                adContainer.addView(view)
                adContainer
            }
        }
        return AdViewResult(ads_mobile_sdk.wo(ad, container))
    }
}

/*
 * Runs as a suspend callback that sets the owner's state to a loading n28, calls owner.a.c(false),
 * then writes a finished n28 that keeps the current c value.
 */
package unnamed

import android.util.Log
import java.util.concurrent.CancellationException

public class NavigationConfigFetcher(val owner: p28) : suspend (qn1) -> Unit {

    public override suspend fun invoke(scope: qn1) {
        val state: t48 = owner.b
        // Compare-and-set loop that retries if another writer changed the state in between.
        do {
            val value = state.getValue()
        } while (!state.i(value, n28(false, false, null, true)))
        try {
            owner.a.c(false)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            LogcatLogger.E(e, Log.WARN, "SplashViewModel",
                "Failed to fetch navigation config; falling back to cache")
        }
        do {
            val value = state.getValue()
            // Reading c again on each retry keeps whatever another writer stored meanwhile.
            val previous = (value as n28).c
        } while (!state.i(value, n28(true, true, previous, false)))
    }
}

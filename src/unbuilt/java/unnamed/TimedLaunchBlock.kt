package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

class TimedLaunchBlock(private val parent: ParentViewModel) {
    // Starts the load right away, waits the configured delay, then awaits the load's result.
    suspend fun run(s: CoroutineScope): Any {
        // The load runs concurrently with the delay, so this takes at least delayMillis; a load
        // failure is thrown from await.
        return s.async { InnerFetchBlock(parent)() }.apply { delay(parent.delayMillis) }.await().let { Success(it) }
    }

    class InnerFetchBlock(private val parent: ParentViewModel) {
        suspend operator fun invoke(): Any? {
            return parent.loader.load(parent.key)
        }
    }
}

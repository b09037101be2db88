package unnamed

import kotlinx.coroutines.CoroutineScope

/** Dispatches the fling [velocity] through the owner's fling dispatcher. */
class VelocityFlingJob(
    private val owner: FlingOwner,
    private val velocity: Long
) {
    suspend fun fling(scope: CoroutineScope) {
        // velocity is passed through unchanged, and the second argument is always true here.
        owner.flingDispatcher.dispatchFling(velocity, true)
    }

}

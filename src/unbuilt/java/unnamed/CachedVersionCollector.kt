/*
 * Reads the store once and turns any thrown failure into a ReadFailure state; the lock flag is
 * returned unchanged.
 */
package unnamed

suspend fun CachedDataStore.collectCachedVersion(locked: Boolean, cachedVersion: Int): Pair<DataState, Boolean> {
    val state = try {
        readData(locked) as DataState
    } catch (t: Throwable) {
        // Unlocked reads reuse the caller's cached version, while locked reads ask the coordinator
        // for its current version.
        val cachedVersionValue = if(!locked) cachedVersion else ((coordinator().currentVersion() as Number).toInt())
        ReadFailure(t, cachedVersionValue)
    }
    return Pair(state, locked)
}

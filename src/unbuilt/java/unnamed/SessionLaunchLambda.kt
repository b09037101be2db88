/*
 * Collects the launcher's track stream into a collector that shares a fresh ValueRef holder with
 * the launcher.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SessionLaunchLambda(private val outer: SessionLauncher) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val holder = ValueRef()
    val tracks = (outer.source as TrackSource).tracks
    TrackStream.collect(tracks, TrackCollector(holder, outer, 3.toByte()))
  }
}

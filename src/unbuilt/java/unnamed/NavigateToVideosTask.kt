/*
 * Switches the current destination to VIDEOS when video navigation parameters are present.
 */
package unnamed

internal suspend fun navigateToVideosTask(navigateToVideoParams: LogAttribute?, currentDestination: ValueHolder<Destination>) {
    // A null parameter leaves the current destination unchanged.
    if (navigateToVideoParams != null) {
        currentDestination.value = Destination.VIDEOS
    }
}

/*
 * Releases dialog entries that are still marked as transitioning but have left the dialog back
 * stack and are not queued in dialogsToDispose, by marking each one's transition complete.
 */
package unnamed

suspend fun disposeStaleDialogsTask(
    transitionInProgress: State<Set<NavBackStackEntry>>,
    dialogNavigator: DialogNavigator,
    dialogsToDispose: SnapshotStateList<NavBackStackEntry>,
) {
    // Reads the current snapshot of in-progress transitions once. An entry that is still on the
    // back stack, or already queued for disposal, is left for other code to finish.
    transitionInProgress.value
        .filter {
            it !in dialogNavigator.state.backStack.value &&
                it !in dialogsToDispose
        }
        .forEach { dialogNavigator.state.markTransitionComplete(it) }
}

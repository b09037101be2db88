/*
 * Once a navigation transition settles, marks each visible entry's transition complete and drops
 * z-indices for entries other than the target.
 */
package unnamed

suspend fun pruneTransitionEntries(transition: Transition<NavBackStackEntry>, navController: NavController, backStackEntry: NavBackStackEntry, zIndices: ZIndexMap, visibleEntries: StateValue<List<NavBackStackEntry>>, composeNavigator: ComposeNavigator) {
  // Runs only if the back queue is empty or the target is this entry.
  if (transition.transitionState.currentState == transition.targetState.value && (navController.backQueue.lastOrNull() == null || transition.targetState.value == backStackEntry)) {
    for (entry in visibleEntries.value) {
      composeNavigator.state.markTransitionComplete(entry)
    }
    // Keep only the z-index of the entry the transition settled on.
    zIndices.removeIf { key, _ -> key != transition.targetState.value.id }
  }
}

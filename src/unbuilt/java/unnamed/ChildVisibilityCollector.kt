/*
 * Watches a child transition as a snapshot-driven flow and passes each exited/not-exited value to
 * a collector that gets the scope, transition and dispose flag.
 */
package unnamed

class ChildVisibilityCollector(
    private val childTransition: ChildTransition,
    private val shouldDisposeBlockUpdated: FlagState
) {
    suspend fun collectFor(scope: ChildScope) {
        // Emits whether the child has fully reached its post-exit state
        val exitedFlow = snapshotAsFlow {
            childTransition.transitionState.currentState() == VisibilityPhase.PostExit && childTransition.targetState.value == VisibilityPhase.PostExit
        }

        // The collector runs until this scope is cancelled, since the flow keeps following
        // snapshot changes.
        exitedFlow.collect(DisposeOnExitCollector(scope, childTransition, shouldDisposeBlockUpdated))
    }
}

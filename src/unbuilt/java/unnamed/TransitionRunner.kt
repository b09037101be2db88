package unnamed

import kotlinx.coroutines.CoroutineScope

private class TransitionRunner(val targetState: Any?, val oldTargetState: Any?, val transitionState: TransitionState, val transition: Transition<Any?>, val fraction: Float) {

    suspend fun invoke() {
        BitmapUtils.withScope(TransitionTargetUpdate(targetState, oldTargetState, transitionState, transition, fraction))
    }

    class TransitionTargetUpdate(val targetState: Any?, val oldTargetState: Any?, val transitionState: TransitionState, val transition: Transition<Any?>, val fraction: Float) {

        suspend fun invoke(scope: CoroutineScope) {
            val areEqual = StringUtils.areEqual(targetState, oldTargetState)
            if (!areEqual) {
                transitionState.cancelAnimations()
            } else {
                transitionState.pendingState = null
                if (StringUtils.areEqual(transitionState.currentState.value, targetState)) {
                    // An unchanged target that the state already shows needs no update, so
                    // completion is skipped too.
                    return
                }
            }
            if (!StringUtils.areEqual(targetState, oldTargetState)) {
                transition.updateTarget(targetState)
                transition.setPlayTimeNanos(0L)
                transitionState.targetState.value = targetState
                transition.setFraction(fraction)
            }
            transitionState.updateFraction(fraction)
            if (transitionState.pendingAnimations.isNotEmpty()) {
                CoroutineLauncher.launch(scope, block = TransitionFinishWatcher(transitionState))
            } else {
                transitionState.lastFrameTimeNanos = Long.MIN_VALUE
            }
            // The transition is completed only after awaitUpdate returns.
            transitionState.awaitUpdate()
            transitionState.completeTransition()
        }

        class TransitionFinishWatcher(private val transitionState: TransitionState) {

            suspend fun invoke() {
                transitionState.runPendingAnimations()
            }
        }
    }
}

package unnamed

import kotlinx.coroutines.CoroutineScope

private class AnimatedTransitionUpdate(
    val transitionState: TransitionState,
    val backStackEntry: BackStackEntry,
    val transition: Transition
) {

    suspend fun invoke(scope: CoroutineScope) {
        // Nothing runs in this branch when the state has no transition attached.
        if (!StringUtils.areEqual(transitionState.currentState.value, backStackEntry)) {
            val animationSpec = transitionState.transition
            if (animationSpec != null) {
                MutexRunner.runLocked(
                    transitionState.mutex,
                    TransitionAnimateCoroutine(
                        transitionState = transitionState,
                        targetState = backStackEntry,
                        animationSpec = animationSpec,
                        onIterationFinish = null
                    )
                )
            }
        } else {
            val target = transition.totalDurationNanos.value as Number
            val updateTransition = transitionState.fractionState
            val durationScale = updateTransition.floatValue
            // nanoseconds to milliseconds, scaled by the remaining fraction
            val updatedDurationScale = AnimationSpecs.tweenSpec((updateTransition.floatValue * (target.toLong() / 1000000)).toInt())
            val durationScaleUpdate = FractionUpdater(scope, transitionState, backStackEntry, 12)
            FileUtils.animate(durationScale, 0.0f, animationSpec = updatedDurationScale, block = durationScaleUpdate)
        }
    }

    class TransitionFractionAnimation(
        val value: Float,
        val transitionState: TransitionState,
        val backStackEntry: BackStackEntry
    ) {

        suspend fun invoke() {
            // Positive values seek; a negative value matches neither check and does nothing.
            if (value > 0.0f) {
                transitionState.seekTo(
                    fraction = value,
                    targetState = transitionState.targetState.value
                )
            }
            if (value == 0.0f) {
                val animationSpec = transitionState.transition
                // The settling update runs only when the current or target state is not yet this
                // entry.
                if (animationSpec != null && (!StringUtils.areEqual(transitionState.currentState.value, backStackEntry) || !StringUtils.areEqual(transitionState.targetState.value, backStackEntry))) {
                    MutexRunner.runLocked(
                        transitionState.mutex,
                        TransitionStateUpdater(
                            transitionState = transitionState,
                            backStackEntry = backStackEntry,
                            transitionAnimationSpec = animationSpec
                        )
                    )
                }
            }
        }
    }
}

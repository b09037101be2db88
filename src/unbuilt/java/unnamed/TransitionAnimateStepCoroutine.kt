/*
 * Drives an animated transition to targetState in one pass. A changed target resets the fraction
 * and play time and records the new current state. If latestTarget, read under the mutex, still
 * differs, the code waits one frame and runs pending animations. It returns early when the target
 * holder already matches; otherwise it prepares an animation holder and start velocity, animates
 * the fraction, commits targetState and signals settlement.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.transitionAnimateStepCoroutine(
    state: AnimatedTransitionState,
    targetState: Any?,
    transition: TransitionData,
    animationSpec: AnimationSpec?,
) {
    val currentState = state.currentStateHolder.value

    // A new target restarts from fraction 0, and the old current state is committed before the
    // holder switches to targetState.
    if (!StringUtils.areEqual(targetState, currentState)) {
        // State changed - reset animation
        state.resetAnimations()
        state.setFraction(0f)
        transition.updateTargetState(targetState)
        transition.setPlayTimeNanos(0L)
        state.commitState(currentState)
        state.currentStateHolder.value = targetState
    }

    // Read the latest target while holding the lock
    state.mutex.lock()
    // The finally block releases the mutex even if reading latestTarget throws.
    val targetStateReached = try {
        state.latestTarget
    } finally {
        state.mutex.unlock(null)
    }

    if (!StringUtils.areEqual(targetState, targetStateReached)) {
        val startFrameTimeNanos = state.frameTimeNanos
        // A frameTimeNanos of Long.MIN_VALUE requests the frame from the context's frame clock
        // with frameCallback; any other value uses awaitFrame.
        if (startFrameTimeNanos == Long.MIN_VALUE) {
            FrameClocks.of(kotlin.coroutines.coroutineContext).withFrame(state.frameCallback)
        } else {
            state.awaitFrame()
        }
        state.runPendingAnimations()
    }

    if (StringUtils.areEqual(state.targetStateHolder.value, targetState)) {
        return // Already at target state
    }

    if (state.fractionState.floatValue() < 1.0f) {
        var holder = state.currentAnimation
        val newAnimationSpec = animationSpec?.createAnimation()

        // Rebuild the animation when there is none or its spec changed
        if (holder == null || !StringUtils.areEqual(newAnimationSpec, holder.animation)) {
            val previousAnimation = holder?.animation
            val target = AnimatedTransitionState.TARGET_VECTOR
            var v = AnimatedTransitionState.DEFAULT_VELOCITY
            // Velocity comes from the previous animation at its play time. Otherwise, a playing
            // holder uses 1 over its duration in seconds, so 500000000 ns gives 2; a non-positive
            // duration keeps DEFAULT_VELOCITY.
            if (previousAnimation != null) {
                val animationHolder = holder!!
                val durationMillis = animationHolder.playTimeNanos
                val scale = animationHolder.initialVector
                v = previousAnimation.velocityAt(durationMillis, scale, target, animationHolder.initialVelocity ?: v) as AnimationVector
            } else if (holder != null && holder.playTimeNanos != 0L) {
                val durationNanos = holder.durationNanos
                val seconds = (if (durationNanos == Long.MIN_VALUE) state.totalDurationNanos else durationNanos) / 1E9f
                if (!(seconds <= 0f)) {
                    v = AnimationVector(1.0f / seconds)
                }
            }

            if (holder == null) {
                holder = AnimationHolder()
            }
            val initial = holder.initialVector
            holder.animation = newAnimationSpec
            holder.isComplete = false
            holder.startFraction = state.fractionState.floatValue()
            initial.set(0, state.fractionState.floatValue())
            val finalDuration = state.totalDurationNanos
            holder.durationNanos = finalDuration
            holder.playTimeNanos = 0L
            holder.initialVelocity = v
            // Without a spec, the duration is the unplayed share of the total: fraction 0.25 of
            // 800000000 ns leaves 600000000 ns.
            holder.animationDurationNanos = if (newAnimationSpec != null) {
                newAnimationSpec.durationNanos(initial, target, v)
            } else {
                MathUtils.roundToLong((1.0 - state.fractionState.floatValue()) * finalDuration)
            }
            state.currentAnimation = holder
        }
    }

    state.animateFraction()
    state.commitState(targetState)
    state.setFraction(0f)
    transition.onSettled()
    state.onAnimationFinished()
}

/*
 * Stops the owner's animations, resets frame time and fraction, retargets both transition and
 * owner, then resets the transition's fraction with a code chosen by the target.
 */
package unnamed

suspend fun updateTransitionState(owner: TransitionStateOwner, targetState: Any?, transition: Transition<Any?>) {
  val startTime = 0L
  owner.endAllAnimations()
  owner.lastFrameTimeNanos = Long.MIN_VALUE
  owner.updateFraction(0.0f)
  // The reset code depends on which of the owner's states the new target matches.
  val resetCode = if (targetState == owner.currentState.value) -4.0f else if (targetState == owner.targetState.value) -5.0f else -3.0f
  transition.updateTarget(targetState)
  transition.setPlayTimeNanos(startTime)
  owner.targetState.value = targetState
  owner.updateFraction(0.0f)
  owner.applyTarget(targetState)
  transition.resetAnimationFraction(resetCode)
  val newTargetCode = -3.0f
  // Only a target matching neither owner state waits for composition before the transition ends.
  if (resetCode == newTargetCode) {
    owner.waitForComposition()
  }
  transition.onTransitionEnd()
}

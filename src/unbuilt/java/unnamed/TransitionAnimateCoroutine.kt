/*
 * Runs transitionAnimateStepCoroutine inside BitmapUtils.runScoped, whose block supplies the
 * CoroutineScope receiver.
 */
package unnamed

suspend fun TransitionAnimateCoroutine(
    state: AnimatedTransitionState,
    targetState: Any?,
    transition: TransitionData,
    animationSpec: AnimationSpec?,
) {
    BitmapUtils.runScoped {
        transitionAnimateStepCoroutine(state, targetState, transition, animationSpec)
    }
}

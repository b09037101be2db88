/*
 * When the composition has a value and repeat is false, passes a flow derived from animationState
 * to d34.w and then calls onFinished, and otherwise does nothing.
 */
package unnamed

internal suspend fun qn1.repeatAnimationLambda(repeat: Boolean, onFinished: Function0<Unit>, composition: qw4, animationState: bw4) {
    if ((composition as vw4).value != null && !repeat) {
        val stateFlow = wz7.f(vx4(animationState, 1))
        val filteredFlow = ey4(stateFlow)
        d34.w(filteredFlow)
        onFinished()
    }
}

/*
 * Reads the owner's scaleFactor and passes it to ioa.f, with 1.0f as the end value and a callback
 * built from the owner.
 */
package unnamed

internal suspend fun qn1.animatedDelayLambda(owner: MagnifierAnimatable) {
    val startValue = owner.scaleFactor.h()
    val spec = vs9.H(180, 6, null)
    val onFrame = MergedLambda(owner, 15.toByte())
    ioa.f(startValue, 1.0f, spec, onFrame, 4)
}

/*
 * Optionally sets a field on the motion duration scale element, then calls tr5.e0 with the
 * recomposer and the frame clock from the current coroutine context. The finally block passes self
 * to source.lifecycle.b, so that call happens even on failure or cancellation.
 */
package unnamed

import kotlin.coroutines.coroutineContext

class RecomposerRunner(
    internal val motionDurationScaleImpl: yt6<*>,
    internal val recomposer: es6,
    internal val source: io4,
    internal val self: mn9,
) : suspend (qn1) -> Unit {
    override suspend fun invoke(scope: qn1) {
        val motionDurationScale = motionDurationScaleImpl.element as p95?
        if (motionDurationScale != null) {
            motionDurationScale.b = kr1.d(recomposer.y)
        }
        try {
            val recompose = ds6(recomposer, null)
            val frameClock = g3b.B(coroutineContext)
            tr5.e0(recomposer.b, bs6(recomposer, recompose, frameClock, null))
        } finally {
            source.lifecycle.b(self)
        }
    }
}

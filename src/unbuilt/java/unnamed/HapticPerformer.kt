package unnamed

class HapticPerformer(
    internal val haptic: uh3,
) : suspend (qn1) -> Unit {
    /**
     * Throws ClassCastException when haptic is not a z96.
     */
    override suspend fun invoke(scope: qn1) {
        (haptic as z96).a(0)
    }
}

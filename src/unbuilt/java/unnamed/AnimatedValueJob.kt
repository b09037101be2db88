package unnamed

/**
 * Animates from 0 to [value] under [animationSpec], passing every frame to a handler built
 * from [previousValue] and the receiver.
 */
class AnimatedValueJob(
    private val value: Float,
    private val animationSpec: ValueAnimationSpec,
    private val previousValue: PreviousValueHolder,
) {
    suspend fun animate(receiver: ScrollingScope) {
        // The animation always starts at 0f, whatever previousValue holds, so value is the full
        // span animated rather than an end position.
        FileUtils.animate(
            initialValue = 0f,
            targetValue = value,
            animationSpec = animationSpec,
            onFrame = AnimationFrameHandler(
                previousValue,
                receiver,
                13.toByte(),
            )
        )
    }

}

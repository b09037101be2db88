/*
 * Sends a fling velocity to a node as a vertical scroll through its ScrollByOffset semantics
 * action, and returns the vertical part of the offset that the action gives back.
 */
package unnamed

internal suspend fun flingVelocityTask(
    owner: ScrollTarget,
    velocity: Float,
): Float {
    // checkNotNull throws if the node has no ScrollByOffset action, so the fling fails rather than
    // doing nothing.
    val scrollByOffset = checkNotNull(
        owner.node.config.props.get(SemanticsActions.ScrollByOffset) as (suspend (Offset) -> Offset)?,
    )
    owner.node.config.get(SemanticsProperties.VerticalScrollAxisRange)
    // Scroll only along the vertical axis.
    val bodyResult = scrollByOffset.invoke(
        Offset((0f.toRawBits().toLong() shl 32) or (velocity.toRawBits().toLong() and 0xffffffffL)),
    )
    // Offset stores x in the high 32 bits and y in the low 32 bits. Masking with 0xffffffffL keeps
    // only the y float, which is the only axis sent.
    val velocityInVector = bodyResult.packedValue
    return Float.fromBits((velocityInVector and 0xffffffffL).toInt())
}

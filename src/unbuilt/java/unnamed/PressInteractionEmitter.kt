package unnamed

/**
 * Any InteractionSource other than InteractionSourceImpl fails the cast with ClassCastException.
 */
suspend fun pressInteraction(press: PressStart, interactionSource: InteractionSource) {
    (interactionSource as InteractionSourceImpl).emit(
        value = PressEnd(press)
    )
}

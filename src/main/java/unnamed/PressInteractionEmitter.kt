/*
 * Emits a release for a given press so collectors see that press end.
 */
package unnamed

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction

/**
 * The interaction source must really be a MutableInteractionSource, or the cast throws
 * ClassCastException.
 */
suspend fun pressInteraction(press: PressInteraction.Press, interactionSource: InteractionSource) {
    (interactionSource as MutableInteractionSource).emit(
        interaction = PressInteraction.Release(press)
    )
}

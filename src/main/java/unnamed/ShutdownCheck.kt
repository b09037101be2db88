/*
 * Reports whether a Recomposer state equals ShutDown.
 */
package unnamed

import androidx.compose.runtime.Recomposer

class ShutdownCheck {
    suspend operator fun invoke(state: Recomposer.State): Boolean =
        state == Recomposer.State.ShutDown
}

/*
 * Adapts a Compose haptic feedback handle into a suspending action that takes a coroutine scope,
 * ignores it, and fires one long-press vibration.
 */
package unnamed

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import kotlinx.coroutines.CoroutineScope

class HapticPerformer(
    internal val haptic: HapticFeedback,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Performs LongPress haptic feedback through haptic.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
    }
}

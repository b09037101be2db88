/*
 * Takes animation targets from a channel and, for each one, launches a coroutine in the given
 * scope that animates the shared Animatable toward it. If another target is already queued, that
 * newer one is used instead, so the earlier target is skipped.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch

class AnimatableChannelCollector<T, V : AnimationVector>(
    private val channel: ReceiveChannel<T>,
    private val animatable: Animatable<T, V>,
    private val animSpec: Lazy<AnimationSpec<T>>,
    private val listener: Lazy<((T) -> Unit)?>,
) {

    suspend fun run(scope: CoroutineScope) {
        for (item in channel) {
            // Jump to the newest queued target if there is one
            val nextItem = channel.tryReceive().getOrNull() ?: item
            // The launch does not suspend the loop. A later animateTo on the same Animatable
            // cancels the one still running, so the newest target wins.
            scope.launch {
                AnimateToTargetAction(nextItem, animatable, animSpec, listener).run()
            }
        }
    }
}

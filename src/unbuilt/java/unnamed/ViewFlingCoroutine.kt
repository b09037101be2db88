/*
 * Invoking passes the view velocity to the holder in one of two argument positions, with zero in
 * the other, chosen by consumed.
 */
package unnamed

import androidx.compose.ui.viewinterop.AndroidViewHolder
import kotlinx.coroutines.CoroutineScope

internal class ViewFlingCoroutine(private val consumed: Boolean, private val holder: AndroidViewHolder, private val viewVelocity: Long) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (!consumed) holder.a.a(0L, viewVelocity) else holder.a.a(viewVelocity, 0L)
    }
}

/*
 * Connects Compose layout to Coil image sizing: as a layout modifier it records each measure
 * pass's constraints and places the child at the origin, unchanged. As a size resolver it suspends
 * callers until non-zero constraints arrive and then reports the maximum width and height. The
 * constraints field and the waiters list are shared, and updateConstraints, called from measure,
 * resumes every pending waiter once usable constraints arrive.
 */
package unnamed

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import coil3.size.Dimension
import coil3.size.Size
import coil3.size.SizeResolver
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

internal class ConstraintWaiter :
    LayoutModifier,
    SizeResolver {

    /**
     * Swapped for a fresh list rather than cleared, so removals from finally blocks hit the new
     * list, not the one being iterated.
     */
    private var waiters = arrayListOf<CancellableContinuation<Unit>>()

    /**
     * Starts zero, so any size() call before the first measure pass suspends.
     */
    private var constraints: Constraints = Constraints(0, 0)

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        updateConstraints(constraints = constraints)
        val placeable = measurable.measure(constraints)
        return layout(placeable.width, placeable.height) {
            placeable.place(0, 0)
        }
    }

    override suspend fun size(): Size {
        // Suspend until a measure pass delivers non-zero constraints.
        if (constraints.isZero) {
            // Kept so the finally block can drop this continuation from waiters after resume or
            // cancellation.
            var cont: CancellableContinuation<Unit>? = null
            try {
                suspendCancellableCoroutine<Unit> { cont = it; waiters.add(it) }
            } finally {
                cont?.let { waiters.remove(it) }
            }
        }
        // Unbounded (Infinity) maxima become Dimension.Undefined. Other values must be positive.
        return Size(
            width = constraints.maxWidth
                .takeIf { it != Constraints.Infinity }
                ?.let { Dimension(it) }
                ?: Dimension.Undefined,
            height = constraints.maxHeight
                .takeIf { it != Constraints.Infinity }
                ?.let { Dimension(it) }
                ?: Dimension.Undefined
        )
    }

    private fun updateConstraints(constraints: Constraints) {
        this.constraints = constraints
        // Zero constraints are stored but wake nobody.
        if (!constraints.isZero && waiters.isNotEmpty()) {
            val pending = waiters
            waiters = arrayListOf()
            pending.forEach { it.resume(Unit) }
        }
    }

}

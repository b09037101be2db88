/*
 * Turns drag deltas and fling velocities into scrolling along one axis, and shares each scroll
 * with a parent nested-scroll connection. scrollByOffset first offers the delta to the parent for
 * pre-scroll. It then keeps only the main axis, applies reverseDirection, scrolls through the
 * given ScrollScope, and offers what is left to the parent for post-scroll. performFling and
 * onScrollStopped route flings through scroll, which hands a wrapped block to scrollLogic at a
 * mutation priority. The helpers pack and unpack Offset's raw bits, with x in the high 32 bits and
 * y in the low 32 bits.
 */
package unnamed

import androidx.compose.ui.platform.AndroidComposeView
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan2

class ScrollableNode(
    var scrollLogic: ScrollableState,
    var flingBehavior: OverscrollController?,
    var scrollScope: Animatable,
    var orientation: Orientation,
    var reverseDirection: Boolean,
    var densityHolder: NestedScrollDelegate,
    val nestedScrollConnection: ScrollableModifierNode,
    val scrollPriority: ScrollPriorityProvider,
) {

    /**
     * Stays true only while performFling's scroll call runs.
     */
    var isMutating = false
    var scrollState: Byte = 1
    var currentScrollScope: ScrollScope = ScrollScopes.noOp
    val nestedScrollHandler = NestedScrollHandler(this)
    val overscrollEffect = TaggedLambda(this, 17)

    suspend fun performFling(velocity: Velocity): Velocity {
        val result = LongRef()
        // The velocity is seeded into a LongRef so that the fling block can overwrite it. If the
        // block never writes it, the input velocity is returned unchanged.
        result.element = velocity.packedValue
        isMutating = true
        try {
            scroll(MutatePriority.Default, FlingScrollBlock(this, result, velocity, null))
        } finally {
            // Reset in finally, so a cancelled or failed fling does not leave the flag set.
            isMutating = false
        }
        return Velocity(result.element)
    }

    fun canScroll(): Boolean {
        // A null flingBehavior counts as having no active effects.
        return scrollLogic.isScrollInProgress() ||
            scrollLogic.isFlingInProgress() ||
            flingBehavior?.hasActiveEffects() == true
    }

    suspend fun onScrollStopped(initialVelocity: Velocity, isMouseWheel: Boolean) {
        // Mouse-wheel stops on a SnapAnimatable scroll scope end here without a fling.
        if (isMouseWheel && scrollScope is SnapAnimatable) {
            return
        }
        // The cross-axis velocity is zeroed so the fling moves along the orientation only.
        val velocity = if (orientation == Orientation.Horizontal) {
            initialVelocity.copy(y = 0f)
        } else {
            initialVelocity.copy(x = 0f)
        }
        val performFlingBlock = FlingVelocityBlock(this, null)
        val overscroll = flingBehavior
        // The fling goes through the overscroll controller only when one exists and something is
        // still moving. Otherwise the fling block runs directly.
        if (overscroll != null && canScroll()) {
            overscroll.applyToFling(velocity, performFlingBlock)
        } else {
            performFlingBlock(velocity)
        }
    }

    fun scrollByOffset(
        scope: ScrollScope,
        delta: Offset,
        source: Int,
    ): Offset {
        // Worked example, horizontal and not reversed: a delta of (10, 5) with a parent
        // pre-consume of (2, 0) gives available (8, 5) and a single axis of (8, 0), so scrollBy(8)
        // runs. If that consumes 6, dispatchScroll is (6, 0) and leftForParent is (2, 5).
        val preConsumed = densityHolder.primaryConnection?.parentNode()?.onPreScroll(source, delta) ?: Offset(0L)
        val available = delta - preConsumed
        val singleAxis = if (orientation == Orientation.Horizontal) available.copy(y = 0f) else available.copy(x = 0f)
        // DragOffset is applied on both sides of scrollBy, so reversal flips the delta going in
        // and the consumed amount coming out.
        val dispatchScroll = DragOffset(toOffset(scope.scrollBy(mainAxisComponent(DragOffset(singleAxis)))))

        if (nestedScrollConnection.isAttached) {
            val viewTreeObserver = (nestedScrollConnection.requireView() as AndroidComposeView).viewTreeObserver

            // Notifies scroll listeners through the hidden ViewTreeObserver method; failures are ignored.
            try {
                // The reflected method is cached in a static field, so the lookup runs only until
                // it first succeeds.
                var method = AndroidComposeView.N0

                if (method == null) {
                    method =
                        viewTreeObserver.javaClass.getDeclaredMethod("dispatchOnScrollChanged")
                    method.isAccessible = true
                    AndroidComposeView.N0 = method
                }
                method.invoke(viewTreeObserver)
            } catch (e: Exception) {
            }
        }
        // Taken from available rather than singleAxis, so the cross-axis part also goes to the
        // parent's post-scroll.
        val leftForParent = available - dispatchScroll
        val postConsumed = densityHolder.primaryConnection?.parentNode()?.onPostScroll(source, dispatchScroll, leftForParent)
            ?: Offset(0L)
        // The total of the parent's pre-scroll, this node's scroll and the parent's post-scroll.
        return preConsumed + dispatchScroll + postConsumed
    }

    fun applyReverse(fxRaw: Float): Float {
        return if (reverseDirection) fxRaw * -1.0f else fxRaw
    }

    @Suppress("ReturnCount")
    fun DragOffset(offset: Offset): Offset {
        if (reverseDirection) {
            return offset * -1.0f
        }
        return offset
    }

    suspend fun scroll(
        priority: MutatePriority,
        block: suspend NestedScrollHandler.() -> Unit,
    ) {
        // The block is wrapped by ScopedScrollBlock before scrollLogic runs it at the given
        // priority.
        scrollLogic.scroll(priority, ScopedScrollBlock(this, block, null))
    }

    fun mainAxisComponent(offset: Offset): Float {
        val packed = offset.packedValue
        // Horizontal reads x from the high 32 bits. Vertical reads y from the low 32 bits.
        return Float.fromBits((if (orientation == Orientation.Horizontal) packed shr 32 else packed and 0xffffffffL).toInt())
    }

    @Suppress("ReturnCount")
    fun toOffset(delta: Float): Offset {
        // A zero delta returns Offset(0L), which is (0, 0), without packing.
        if (delta == 0.0f) {
            return Offset(0L)
        }
        if (orientation == Orientation.Horizontal) {
            return Offset((delta.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL))
        }
        // Vertical puts the delta in the low bits (y) and zero in the high bits (x).
        return Offset((delta.toRawBits().toLong() and 0xffffffffL) or (0.0f.toRawBits().toLong() shl 32))
    }

    // Returns the delta along this orientation only when the movement leans towards that axis.
    fun mainAxisDeltaIfDominant(offset: Offset): Float {
        val y = Float.fromBits((offset.packedValue and 0xffffffffL).toInt())
        val x = Float.fromBits((offset.packedValue shr 32).toInt())
        // Example: for x = 4 and y = 3 the angle is about 36.9 degrees, below PI / 4. A horizontal
        // node returns 4 and a vertical node returns 0.
        val angle = atan2(abs(y), abs(x)).toDouble()
        if (angle >= PI / 4) {
            return if (orientation == Orientation.Vertical) y else 0.0f
        }
        return if (orientation == Orientation.Horizontal) x else 0.0f
    }
}

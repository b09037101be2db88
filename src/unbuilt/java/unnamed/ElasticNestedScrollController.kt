/*
 * Turns nested scrolling into an elastic pull-to-refresh offset. Scroll deltas from onPreScroll
 * and onPostScroll go through consumeDrag, which grows dragOffset only while enabled is false and
 * maps it through elasticPull into indicatorOffset. onPostFling hands the fling to handleFling,
 * which may call onRefresh and then animates back. state.animatable holds progress as a fraction
 * of thresholdPx, so 1 means at the threshold. Scroll is ignored while that animation runs or when
 * armed is false.
 */
package unnamed

import kotlinx.coroutines.launch

internal class ElasticNestedScrollController(
    var enabled: Boolean,
    var onRefresh: () -> Unit,
    var state: PullRefreshState,
    var thresholdDp: Float,
) : DelegatingModifierNode(), NestedScrollHandler {
    var armed: Boolean = true

    val nestedConnection = NestedScrollElementNode(this, null)

    val dragOffset = ScrollHeightState(0f)

    val indicatorOffset = ScrollHeightState(0f)

    /**
     * Delegates to the nested scroll connection, starts animating progress to 1 or 0 depending on
     * enabled, and sets the indicator at once.
     */
    override fun onAttach() {
        delegate(nestedConnection)
        getCoroutineScope().launch {
            if (enabled) animateToRefresh() else settleOffset()
        }
        setIndicatorOffset(if (enabled) thresholdPx().toFloat() else 0f)
    }

    override fun shouldAutoInvalidate(): Boolean = false

    override fun onPreScroll(source: Int, preScroll: Long): Long {
        if (state.animatable.isRunning) return 0L
        if (!armed) return 0L
        // Only source 1 with a negative y, taken from the low 32 bits of the packed offset, is
        // consumed before the child scrolls.
        if (source != 1 || !(Float.fromBits(preScroll.toInt()) < 0f)) return 0L
        return consumeDrag(preScroll)
    }

    override suspend fun onPostFling(preFling: Velocity): Velocity {
        val fling = preFling.y
        val left = handleFling(fling)
        return Velocity(0f, left)
    }

    override fun onPostScroll(source: Int, availableOnPost: Long, availableOnPostFling: Long): Long {
        if (state.animatable.isRunning) return 0L
        if (!armed) return 0L
        if (source != 1) return 0L
        val out = consumeDrag(availableOnPostFling)
        getCoroutineScope().launch {
            // Keeps progress in line with the indicator: an indicator at 50 px with a threshold of
            // 100 px snaps progress to 0.5.
            state.animatable.snapTo(indicatorOffset.getValue() / thresholdPx())
        }
        return out
    }

    fun consumeDrag(available: Long): Long {
        var growth = 0f
        if (!enabled) {
            val before = dragOffset.getValue()
            var proposed = before + Float.fromBits(available.toInt())
            // Clamping at zero consumes only what the drag can give back: offset 10 and delta -30
            // give growth -10.
            if (proposed < 0f) proposed = 0f
            growth = proposed - dragOffset.getValue()
            setDragOffset(proposed)
            val pull = elasticPull(dragOffset.getValue(), thresholdPx())
            setIndicatorOffset(pull)
        }
        // Packs (0, growth) as the consumed offset.
        return (0f.toRawBits().toLong() shl 32) or (growth.toRawBits().toLong() and 0xffffffffL)
    }

    // Up to the threshold the indicator follows half the drag; past it the pull is eased.
    private fun elasticPull(offset: Float, threshold: Int): Float {
        if (offset * 0.5f <= threshold) return offset * 0.5f
        // With threshold 100, offset 300 halves to 150, giving pastMapped 0.5, eased 0.4375 and a
        // result of 143.75; the clamp caps the result at twice the threshold.
        val pastMapped = (kotlin.math.abs((offset * 0.5f) / threshold) - 1f).coerceIn(0f, 2f)
        val eased = pastMapped - Math.pow(pastMapped.toDouble(), 2.0).toFloat() / 4f
        return eased * threshold + threshold
    }

    suspend fun handleFling(velocityY: Float): Float {
        if (enabled) return 0f
        val triggered = dragOffset.getValue() * 0.5f > thresholdPx()
        if (triggered) onRefresh()
        // A positive velocity is reported as consumed unless there was no drag.
        val left = if (dragOffset.getValue() == 0f || velocityY < 0f) 0f else velocityY
        settleOffset()
        setDragOffset(0f)
        return left
    }

    suspend fun animateToRefresh() {
        try {
            state.animatable.animateTo(1.0f)
        } finally {
            if (isAttached) {
                setDragOffset(thresholdPx().toFloat())
                setIndicatorOffset(thresholdPx().toFloat())
            }
        }
    }

    suspend fun settleOffset() {
        try {
            state.animatable.animateTo(0.0f)
        } finally {
            setDragOffset(0f)
            setIndicatorOffset(0f)
        }
    }

    fun setDragOffset(offset: Float) {
        dragOffset.setValue(offset)
    }

    fun setIndicatorOffset(offset: Float) {
        indicatorOffset.setValue(offset)
    }

    fun thresholdPx(): Int {
        val layoutNode = requireLayoutNode(this)
        return layoutNode.density.roundToPx(thresholdDp)
    }
}

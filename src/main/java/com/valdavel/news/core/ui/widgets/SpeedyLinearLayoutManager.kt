/*
 * Lays out a RecyclerView like LinearLayoutManager, but its smooth scrolls use a much faster
 * scroller. For vertical scrolls, that scroller brings the target item's top edge to the start of
 * the list. smoothScrollToPosition is the only inherited behaviour that changes; layout and
 * measuring are left to the superclass.
 */
package com.valdavel.news.core.ui.widgets

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

open class SpeedyLinearLayoutManager : LinearLayoutManager {
    companion object {
        const val MILLISECONDS_PER_INCH: Float = 2f // bigger = slower
    }

    constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(context, orientation, reverseLayout)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        // A new scroller is created for each call, because each scroller carries its own target
        // position.
        val smoothScroller = SpeedyScroller(recyclerView.context)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

    private class SpeedyScroller(context: Context) : LinearSmoothScroller(context) {
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // Time per pixel is 2 ms divided by the screen dpi; at 480 dpi that is about 0.0042
            // ms, so 1000 px is timed at roughly 4 ms.
            return MILLISECONDS_PER_INCH / displayMetrics.densityDpi
        }

        /**
         * Only delegates to the superclass.
         */
        override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
            return super.computeScrollVectorForPosition(targetPosition)
        }

        override fun getVerticalSnapPreference(): Int {
            // The target's top edge is aligned with the top of the RecyclerView rather than
            // scrolled just into view.
            return SNAP_TO_START
        }
    }
}

/*
 * Clips an image view to a rounded rectangle with separate radii for each corner, then optionally
 * strokes a border along the same shape. The radii, border width and border colour are read once
 * from layout attributes in init. onDraw rebuilds both paths on every draw from the current width
 * and height, so the shape follows size changes. The single-argument constructor skips init and
 * keeps the field defaults: 15 px on the top corners, square bottom corners, and a zero border
 * width, so no border is drawn.
 */
package com.valdavel.news.core.ui.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatImageView
import com.valdavel.news.R

class RadianImageView : AppCompatImageView {
    /**
     * Eight values, an x and y radius for each corner, in the order addRoundRect expects.
     */
    private var radii =
        floatArrayOf(15f, 15f, 15f, 15f, 0f, 0f, 0f, 0f)

    private var borderWidth: Int = 0
    private var borderColor: Int = 0xFF888888.toInt()

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    /**
     * Missing radius attributes fall back to 15 dp on the top corners and 0 on the bottom ones; at
     * a density of 2.0, for example, 15 dp becomes 30 px.
     */
    fun init(context: Context, attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RadianImageView)
        // Defaults to 1 px, so a view inflated from XML draws a border unless border_width is set
        // to 0.
        borderWidth = typedArray.getDimensionPixelSize(R.styleable.RadianImageView_border_width, 1)
        borderColor = typedArray.getColor(R.styleable.RadianImageView_border_color, 0xFF888888.toInt())
        val topLeft = typedArray.getDimensionPixelSize(
            R.styleable.RadianImageView_radius_left_top,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, resources.displayMetrics).toInt()
        ).toFloat()
        val topRight = typedArray.getDimensionPixelSize(
            R.styleable.RadianImageView_radius_right_top,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, resources.displayMetrics).toInt()
        ).toFloat()
        val bottomLeft = typedArray.getDimensionPixelSize(
            R.styleable.RadianImageView_radius_left_bottom,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, resources.displayMetrics).toInt()
        ).toFloat()
        val bottomRight = typedArray.getDimensionPixelSize(
            R.styleable.RadianImageView_radius_right_bottom,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, resources.displayMetrics).toInt()
        ).toFloat()
        // addRoundRect's order: top-left, top-right, bottom-right, bottom-left.
        radii = floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
        // Recycled only after every attribute has been read, because the TypedArray must not be
        // used after recycle.
        typedArray.recycle()
    }

    /**
     * A new path is built on every draw from the current size, so a resized view is clipped to its
     * new bounds.
     */
    override fun onDraw(canvas: Canvas) {
        val path = Path()
        val w = width
        val h = height
        path.addRoundRect(
            RectF(0f, 0f, w.toFloat(), h.toFloat()),
            radii,
            Path.Direction.CW
        )
        // The clip has to come before super.onDraw so the image itself is drawn only inside the
        // rounded shape.
        canvas.clipPath(path)
        super.onDraw(canvas)

        // Draw border
        if (borderWidth > 0) {
            val paint = Paint().apply {
                style = Paint.Style.STROKE
                strokeWidth = borderWidth.toFloat()
                color = borderColor
                isAntiAlias = true
            }
            // Inset by half the stroke width so the whole stroke lies inside the clip.
            val offset = borderWidth / 2f
            // With borderWidth 4 the offset is 2, giving the rect (2, 2, w - 2, h - 2).
            val borderRect = RectF(
                offset,
                offset,
                (w - offset),
                (h - offset)
            )
            // Uses the same per-corner radii as the clip path.
            val borderPath = Path()
            borderPath.addRoundRect(borderRect, radii, Path.Direction.CW)
            canvas.drawPath(borderPath, paint)
        }
    }
}

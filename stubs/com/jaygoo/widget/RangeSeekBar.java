// Stand-in for com.jaygoo.widget.RangeSeekBar (com.github.Jay-Goo:RangeSeekBar, not served), in its single-thumb
// mode: a seek bar from rsb_min to rsb_max (layout attributes; 0 to 100 unless given) that snaps to rsb_steps equal
// steps when given. A touch or setProgress moves the thumb and tells the listener the new value.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {
    private float minProgress = 0f;
    private float maxProgress = 100f;
    private int steps;
    private float value;
    private OnRangeChangedListener callback;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Only rsb_min, rsb_max and rsb_steps are read here, by their plain attribute names. The
     * library's other layout attributes, such as its progress colours and thumb drawable, have no
     * effect in this stub, which draws the track, step marks and thumb in fixed colours.
     */
    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                switch (attrs.getAttributeName(i)) {
                    case "rsb_min": minProgress = attrs.getAttributeFloatValue(i, minProgress); break;
                    case "rsb_max": maxProgress = attrs.getAttributeFloatValue(i, maxProgress); break;
                    case "rsb_steps": steps = attrs.getAttributeIntValue(i, 0); break;
                    default: break;
                }
            }
        }
        value = minProgress;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        callback = listener;
    }

    /** Moves the thumb to value (from minProgress to maxProgress) and tells the listener, not from the user. */
    public void setProgress(float value) {
        if (value < minProgress || value > maxProgress) {
            throw new IllegalArgumentException("setProgress() out of range: " + value);
        }
        this.value = value;
        if (callback != null) callback.onRangeChanged(this, value, maxProgress, false);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (32 * getResources().getDisplayMetrics().density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    private float trackStart() {
        return getPaddingLeft() + getHeight() / 2f;
    }

    private float trackEnd() {
        return getWidth() - getPaddingRight() - getHeight() / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        float x = trackStart() + (trackEnd() - trackStart()) * (value - minProgress) / (maxProgress - minProgress);
        paint.setColor(Color.LTGRAY);
        paint.setStrokeWidth(y / 4);
        canvas.drawLine(trackStart(), y, trackEnd(), y, paint);
        for (int i = 1; i < steps; i++) {
            float stepX = trackStart() + (trackEnd() - trackStart()) * i / steps;
            canvas.drawCircle(stepX, y, y / 4, paint);
        }
        paint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
        canvas.drawCircle(x, y, y / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                if (callback != null) callback.onStartTrackingTouch(this, true);
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveTo(event.getX());
                if (callback != null) callback.onStopTrackingTouch(this, true);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** The value at x along the track, snapped to the nearest step when the bar has steps. */
    private void moveTo(float x) {
        float width = trackEnd() - trackStart();
        float percent = width <= 0 ? 0 : Math.max(0f, Math.min(1f, (x - trackStart()) / width));
        if (steps > 0) percent = Math.round(percent * steps) / (float) steps;
        float next = minProgress + percent * (maxProgress - minProgress);
        if (next == value) return;
        value = next;
        if (callback != null) callback.onRangeChanged(this, value, maxProgress, true);
        invalidate();
    }
}

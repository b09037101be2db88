/*
 * Extends a WebView with optional header and footer views placed in its content coordinates: the
 * header at the top and the footer at footerTop, but never above the header's bottom. Each touch
 * sequence gets one mode on its first move past touch slop. Frame passes events through normal
 * dispatch, Web sends them to the web content, and Pull turns vertical drags and the release fling
 * into nested scrolling for a parent. Callbacks report touch-down, taps, vertical scroll changes
 * and new frame heights. The mode, down position and velocity tracker are reset on each
 * ACTION_DOWN and cleared on up or cancel.
 */
package com.valdavel.news.article.ui.scroller;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.math.MathKt;

public final class ArticleFrameWebView extends WebView {

    /** How the current touch is handled: by a frame, as a pull for the nested scroll parent, or by the web content. */
    public enum GestureMode {Frame, Pull, Web}

    /**
     * Obtained on each ACTION_DOWN, then recycled and set to null on up or cancel, so it is null
     * between gestures.
     */
    public VelocityTracker velocityTracker;
    public final NestedScrollingChildHelper nestedScrollHelper;

    /**
     * Laid out in content coordinates by onLayout, so hit tests add the scroll offset to the touch
     * point.
     */
    public FrameLayout headerView;
    public FrameLayout footerView;
    /**
     * Content y of the footer's top. onLayout raises it to the header height when it would overlap
     * the header.
     */
    public int footerTop;
    public Function0 onTouchDown;
    public Function0 onTap;
    public Function1 onScrollYChanged;
    public Function2 onFrameHeightsChanged;

    /**
     * Both start at -1, below any measured height, so the first layout always reports heights,
     * even 0 and 0.
     */
    public int lastHeaderHeight;
    public int lastFooterHeight;

    /**
     * Reset on each ACTION_DOWN. disallowIntercept then holds the latest request made during the
     * gesture.
     */
    public boolean touchInFrame;
    public boolean disallowIntercept;
    public float touchDownX;
    public float touchDownY;
    public long touchDownTime;
    /**
     * Platform touch slop in pixels. It is used both to start a gesture mode and, as a strict
     * bound, to recognise a tap.
     */
    public final int touchSlop;
    /**
     * Null until the first move past slop picks a mode, which then stays fixed until up or cancel.
     */
    public GestureMode gestureMode;
    /**
     * Last y already sent as pull steps, keeping the rounding remainder between moves.
     */
    public float lastDragY;

    public ArticleFrameWebView(Context context) {
        super(context);
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        NestedScrollingChildHelper helper = new NestedScrollingChildHelper(this);
        if (helper.isNestedScrollingEnabled()) {
            stopNestedScroll();
        }

        helper.setNestedScrollingEnabled(true);
        this.nestedScrollHelper = helper;
        this.lastHeaderHeight = -1;
        this.lastFooterHeight = -1;
        this.setNestedScrollingEnabled(true);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            this.touchDownX = event.getX();
            this.touchDownY = event.getY();
            this.touchDownTime = event.getDownTime();
            // Touch points are in view coordinates while frames sit in content coordinates. With y
            // = 100 and scrollY = 500 the point is at 600, inside a footer whose top is 550 and
            // height is 200.
            float contentX = event.getX() + (float) this.getScrollX();
            float contentY = event.getY() + (float) this.getScrollY();
            List frames = ArraysKt.filterNotNull(new View[]{this.headerView, this.footerView});

            // The touch starts in a frame when it lands on a visible header or footer view.
            boolean inFrame = false;
            int size = frames.size();
            for (int index = 0; index < size; index++) {
                View frame = (View) frames.get(index);
                // Left and top edges are inside, right and bottom edges are outside.
                if (frame.getVisibility() == View.VISIBLE && contentX >= (float) frame.getLeft() && contentX < (float) frame.getRight() && contentY >= (float) frame.getTop() && contentY < (float) frame.getBottom()) {
                    inFrame = true;
                    break;
                }
            }

            this.touchInFrame = inFrame;
            this.disallowIntercept = false;
            this.gestureMode = null;
            VelocityTracker oldTracker = this.velocityTracker;
            if (oldTracker != null) {
                oldTracker.recycle();
            }

            // A fresh tracker for each gesture keeps velocity from mixing in movements from an
            // earlier touch.
            this.velocityTracker = VelocityTracker.obtain();
            Function0 touchDown = this.onTouchDown;
            if (touchDown != null) {
                touchDown.invoke();
            }
        }

        VelocityTracker tracker = this.velocityTracker;
        if (tracker != null) {
            tracker.addMovement(event);
        }

        NestedScrollingChildHelper helper = this.nestedScrollHelper;
        int slop = this.touchSlop;
        // The mode is chosen once, on the first move that leaves slop, and later moves skip this
        // block.
        if (this.gestureMode == null && event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = event.getX() - this.touchDownX;
            float dy = event.getY() - this.touchDownY;
            boolean inFrame = this.touchInFrame;
            boolean disallow = this.disallowIntercept;
            boolean canScrollUp = this.canScrollVertically(-1);
            GestureMode detected;
            // With slop 24, dx = 5 and dy = 30 is a vertical drag past slop. At the top of the
            // page, with the finger moving down and outside the frames, it becomes Pull, while dy
            // = -30 would be Web.
            if (Math.max(Math.abs(dx), Math.abs(dy)) <= (float) slop) {
                detected = null;
            } else if (Math.abs(dy) > Math.abs(dx)) {
                // A vertical drag stays with a frame only when
                // requestDisallowInterceptTouchEvent(true) reached this view during the gesture.
                // Otherwise frames lose vertical drags.
                if (inFrame && disallow) {
                    detected = GestureMode.Frame;
                } else if (!canScrollUp && dy > 0.0F) {
                    detected = GestureMode.Pull;
                } else {
                    detected = GestureMode.Web;
                }
            } else if (inFrame) {
                detected = GestureMode.Frame;
            } else {
                detected = GestureMode.Web;
            }

            if (detected != null) {
                switch (detected) {
                    case Pull: {
                        // Cancel the gesture already delivered before handing it to the nested scroll parent.
                        boolean startedInFrame = this.touchInFrame;
                        long downTime = this.touchDownTime;
                        // A touch that began on a frame is cancelled through normal dispatch.
                        // Otherwise the cancel goes straight to the web content's onTouchEvent.
                        if (startedInFrame) {
                            MotionEvent cancel = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, this.touchDownX, this.touchDownY, 0);
                            super.dispatchTouchEvent(cancel);
                            cancel.recycle();
                        } else {
                            MotionEvent cancel = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, this.touchDownX, this.touchDownY, 0);
                            this.onTouchEvent(cancel);
                            cancel.recycle();
                        }

                        helper.startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH);
                        // Starting from the down point, the first pull step also includes the slop
                        // distance already moved.
                        this.lastDragY = this.touchDownY;
                        break;
                    }
                    case Web:
                        // A web gesture that began on a frame is moved from the frame to the web content.
                        if (this.touchInFrame) {
                            MotionEvent cancel = MotionEvent.obtain(this.touchDownTime, SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, this.touchDownX, this.touchDownY, 0);
                            super.dispatchTouchEvent(cancel);
                            cancel.recycle();
                            long downTime = this.touchDownTime;
                            // A synthetic down at the original point and time gives the web
                            // content a whole gesture rather than one starting mid-move.
                            MotionEvent down = MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, this.touchDownX, this.touchDownY, 0);
                            this.onTouchEvent(down);
                            down.recycle();
                        }
                        break;
                    case Frame:
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            }

            // The move that selected the mode is itself dispatched below under that mode.
            this.gestureMode = detected;
        }

        boolean handled;
        GestureMode mode = this.gestureMode;
        if (mode == null) {
            handled = super.dispatchTouchEvent(event);
        } else {
            switch (mode) {
                case Pull: {
                    int action = event.getActionMasked();
                    if (action == MotionEvent.ACTION_MOVE) {
                        // Moving the finger down gives a negative step, sent as unconsumed scroll,
                        // and moving up gives a positive step, offered to the parent as
                        // pre-scroll. With lastDragY = 100 and y = 103.4 the step is -3, lastDragY
                        // becomes 103, and the 0.4 carries to the next move.
                        int step = MathKt.roundToInt(this.lastDragY - event.getY());
                        if (step != 0) {
                            this.lastDragY -= (float) step;
                            NestedScrollingChildHelper scrollHelper = this.nestedScrollHelper;
                            if (step < 0) {
                                scrollHelper.dispatchNestedScroll(0, 0, 0, step, (int[]) null, ViewCompat.TYPE_TOUCH, (int[]) null);
                            } else {
                                // The consumed amounts the parent reports are not read.
                                scrollHelper.dispatchNestedPreScroll(0, step, new int[2], (int[]) null, ViewCompat.TYPE_TOUCH);
                            }
                        }
                    } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        VelocityTracker velocity = this.velocityTracker;
                        float velocityY;
                        if (velocity != null) {
                            // Velocity is in pixels per second and is negated, so an upward flick
                            // gives a positive value that matches scroll direction.
                            velocity.computeCurrentVelocity(1000);
                            velocityY = -velocity.getYVelocity();
                        } else {
                            velocityY = 0.0F;
                        }

                        // The fling goes to the parent unless the parent takes it in pre-fling.
                        // Nested scrolling stops in either case.
                        if (!helper.dispatchNestedPreFling(0.0F, velocityY)) {
                            helper.dispatchNestedFling(0.0F, velocityY, false);
                        }
                        helper.stopNestedScroll(ViewCompat.TYPE_TOUCH);
                    }

                    // Pull events are always reported as handled and never reach the web content
                    // or the frames.
                    handled = true;
                    break;
                }
                case Web:
                    // A gesture moved off a frame keeps going to the web content directly,
                    // matching the synthetic down sent earlier.
                    if (this.touchInFrame) {
                        handled = this.onTouchEvent(event);
                    } else {
                        handled = super.dispatchTouchEvent(event);
                    }
                    break;
                case Frame:
                    handled = super.dispatchTouchEvent(event);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        // A short release without any detected gesture counts as a tap.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && this.gestureMode == null) {
            float dx = event.getX() - this.touchDownX;
            float dy = event.getY() - this.touchDownY;
            long elapsed = event.getEventTime() - this.touchDownTime;
            int longPressTimeout = ViewConfiguration.getLongPressTimeout();
            float tapSlop = (float) slop;
            // Both offsets must be under slop and the time under the long-press timeout, so 10 px
            // over 200 ms is a tap. The tap fires only after the up event has been dispatched.
            if (Math.abs(dx) < tapSlop && Math.abs(dy) < tapSlop && elapsed < (long) longPressTimeout) {
                Function0 tap = this.onTap;
                if (tap != null) {
                    tap.invoke();
                }
            }
        }

        // Clearing after dispatch lets the up or cancel itself be routed by the mode it ends.
        if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            this.gestureMode = null;
            VelocityTracker finished = this.velocityTracker;
            if (finished != null) {
                finished.recycle();
            }

            this.velocityTracker = null;
        }
        return handled;
    }

    public final int getFooterTop() {
        return this.footerTop;
    }

    public final Function2 getOnFrameHeightsChanged() {
        return this.onFrameHeightsChanged;
    }

    public final Function1 getOnScrollYChanged() {
        return this.onScrollYChanged;
    }

    public final Function0 getOnTap() {
        return this.onTap;
    }

    public final Function0 getOnTouchDown() {
        return this.onTouchDown;
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Frames are laid out after the web view's own layout, in content coordinates at their
        // full measured width.
        super.onLayout(changed, left, top, right, bottom);
        View header = this.headerView;
        int headerHeight = 0;
        if (header != null) {
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            headerHeight = header.getMeasuredHeight();
        }

        // The footer never overlaps the header.
        int footerY = Math.max(this.footerTop, headerHeight);
        View footer = this.footerView;
        if (footer != null) {
            footer.layout(0, footerY, footer.getMeasuredWidth(), footer.getMeasuredHeight() + footerY);
        }

        int footerHeight = 0;
        if (footer != null) {
            footerHeight = footer.getMeasuredHeight();
        }

        // The listener fires only when a height changes, during layout, with the header height
        // first.
        if (headerHeight != this.lastHeaderHeight || footerHeight != this.lastFooterHeight) {
            this.lastHeaderHeight = headerHeight;
            this.lastFooterHeight = footerHeight;
            Function2 listener = this.onFrameHeightsChanged;
            if (listener != null) {
                listener.invoke(headerHeight, footerHeight);
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The web view measures first, so its measured width is known when the frames are
        // measured.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Frames fill the width and choose their own height.
        int frameWidthSpec = MeasureSpec.makeMeasureSpec(this.getMeasuredWidth(), MeasureSpec.EXACTLY);
        int frameHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        View header = this.headerView;
        if (header != null) {
            header.measure(frameWidthSpec, frameHeightSpec);
        }

        View footer = this.footerView;
        if (footer != null) {
            footer.measure(frameWidthSpec, frameHeightSpec);
        }
    }

    @Override
    public final void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
        // Scrolls that change only x are not reported.
        if (scrollY != oldScrollY) {
            Function1 listener = this.onScrollYChanged;
            if (listener != null) {
                listener.invoke(scrollY);
            }
        }
    }

    @Override
    public final void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // Recorded before passing the request on, for the Frame choice on vertical drags, and
        // cleared on the next ACTION_DOWN.
        this.disallowIntercept = disallowIntercept;
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    public final void setFooterTop(int footerTop) {
        // Layout is requested only for a new value.
        if (this.footerTop == footerTop) {
            return;
        }
        this.footerTop = footerTop;
        requestLayout();
    }

    /**
     * Applies one visibility to both frames and skips any frame that is missing.
     */
    public final void setFramesVisible(boolean visible) {
        int visibility;
        if (visible) {
            visibility = View.VISIBLE;
        } else {
            // Hidden frames also stop catching touches, because the hit test only counts visible
            // frames.
            visibility = View.GONE;
        }

        View header = this.headerView;
        if (header != null) {
            header.setVisibility(visibility);
        }

        View footer = this.footerView;
        if (footer != null) {
            footer.setVisibility(visibility);
        }
    }

    public final void setOnFrameHeightsChanged(Function2 onFrameHeightsChanged) {
        this.onFrameHeightsChanged = onFrameHeightsChanged;
    }

    public final void setOnScrollYChanged(Function1 onScrollYChanged) {
        this.onScrollYChanged = onScrollYChanged;
    }

    public final void setOnTap(Function0 onTap) {
        this.onTap = onTap;
    }

    public final void setOnTouchDown(Function0 onTouchDown) {
        this.onTouchDown = onTouchDown;
    }
}

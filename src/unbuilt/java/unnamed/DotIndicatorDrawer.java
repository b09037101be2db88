/*
 * Draws a row of page-indicator dots for a pager. Each dot is sized and faded by its distance from
 * the current fractional scroll position. Positions wrap modulo the page count, so the last page
 * and the first page count as neighbours. With up to seven pages, all dots are drawn centred in
 * the canvas. With more pages, only a window of five to seven dot slots is shown, clipped to its
 * width. The window's start is carried between frames in indicatorState, so the window follows the
 * position gradually instead of jumping.
 */
package unnamed;

public final class DotIndicatorDrawer implements w83 {
    public final float dotSize;
    public final float minDotSize;
    /**
     * In pixels, this is the value that window-edge transition dots are interpolated toward; the
     * spacing between dots comes from edgePadding instead.
     */
    public final float dotGap;
    /**
     * Added to the dot size to give the centre-to-centre spacing, and used as the gap term in the
     * total row width.
     */
    public final float edgePadding;
    public final ScrollSource scrollState;
    public final int pageCount;
    public final long color;
    /**
     * Mutated on every windowed frame so that the window start survives to the next draw.
     */
    public final ji9 indicatorState;

    public DotIndicatorDrawer(float dotSize, float minDotSize, float dotGap, float edgePadding, ScrollSource scrollState, int pageCount, long color, ji9 indicatorState) {
        this.dotSize = dotSize;
        this.minDotSize = minDotSize;
        this.dotGap = dotGap;
        this.edgePadding = edgePadding;
        this.scrollState = scrollState;
        this.pageCount = pageCount;
        this.color = color;
        this.indicatorState = indicatorState;
    }

    @Override
    public final Object invoke(Object canvas) {
        na2 drawScope = (na2) canvas;
        drawScope.getClass();
        float dotSizePx = drawScope.Z(dotSize);
        float minDotSizePx = drawScope.Z(minDotSize);
        float dotGapPx = drawScope.Z(dotGap);
        float edgePaddingPx = drawScope.Z(edgePadding);
        // Centre-to-centre distance between neighbouring dots, e.g. 8 px dots with 4 px padding
        // sit 12 px apart.
        float dotSpacing = dotSizePx + edgePaddingPx;

        // 当前精确位置
        float currentPosition = (float) ((IntValueState) scrollState.position.currentPage).getIntValue() + scrollState.getPageOffset();
        // 循环处理：映射到 0 ~ pageCount-1 范围
        float pageCountFloat = pageCount;
        // The double modulo keeps negative positions in range: with 5 pages, -0.3 becomes (-0.3 %
        // 5 + 5) % 5 = 4.7.
        float normalizedPosition = ((currentPosition % pageCountFloat) + pageCountFloat) % pageCountFloat;

        // 页数较多时只显示 5 ~ 7 个点的滑动窗口
        if (pageCount > 7) {
            // Distance to the nearer end of the page list, ignoring wrap-around. For example,
            // position 1 gives 5 + 0.5 * 2 = 6 visible slots, and distances of 2 or more give 7.
            float distanceToBaseline = Math.min(normalizedPosition, pageCount - 1 - normalizedPosition);
            // 在 [5, 7] 之间插值
            float visibleCount = 5.0f + MathUtils.clamp(distanceToBaseline / 2.0f, 0.0f, 1.0f) * 2.0f;
            float lastIndex = visibleCount - 1.0f;
            float halfSpan = lastIndex / 2.0f;
            // Largest start that keeps the window inside the pages, e.g. 10 pages with 7 visible
            // gives 3.
            float maxStart = pageCountFloat - visibleCount;

            // 上一帧的窗口起点，NaN 表示尚未初始化
            ji9 state = indicatorState;
            float storedStart = state.a;
            Float previousStartOrNull = storedStart;
            if (Float.isNaN(storedStart)) {
                previousStartOrNull = null;
            }
            float previousStart;
            if (previousStartOrNull != null) {
                previousStart = previousStartOrNull;
            } else {
                // With no stored start, the window is centred on the current position.
                previousStart = normalizedPosition - halfSpan;
            }
            // 起点只允许在中心附近 ±1 范围内移动，再限制在有效区间内
            float lowerBound = normalizedPosition - (halfSpan + 1.0f);
            float upperBound = normalizedPosition - (halfSpan - 1.0f);
            // Example: position 5 with 7 visible gives halfSpan 3, so the start may lie in [1, 3].
            // A stored 0.5 becomes 1, and the outer clamp then keeps the start within [0,
            // maxStart].
            float currentStart = MathUtils.clamp(MathUtils.clamp(previousStart, lowerBound, upperBound), 0.0f, maxStart);
            // 保存起点供下一帧使用
            state.a = currentStart;
            // 窗口左右两侧是否还有未显示的点
            boolean isLeftSaturated = currentStart > 0.5f;
            // The 0.5 margins treat a window within half a page of either end as reaching that
            // end, so that side gets no edge fading.
            boolean isRightSaturated = currentStart + visibleCount < pageCountFloat - 0.5f;

            float totalWidth = edgePaddingPx * lastIndex + dotSizePx * visibleCount;
            // Centres the row horizontally. The high 32 bits of drawScope.d() are read as a float
            // width, and the low 32 bits below are read as the height.
            float startX = (Float.intBitsToFloat((int) (drawScope.d() >> 32)) - totalWidth) / 2.0f;
            float endX = startX + totalWidth;
            float height = Float.intBitsToFloat((int) (drawScope.d() & 0xffffffffL));

            CanvasSession drawCanvas = drawScope.e0();
            long saveSize = drawCanvas.getSize();
            // The save is paired with the ColorUtils.restore call in finally, which runs even if a
            // dot draw throws.
            drawCanvas.getCanvas().save();
            try {
                // 只绘制窗口范围内的点
                ((CanvasHandle) drawCanvas.transform).clipRect(startX, 0.0f, endX, height, 1);

                // Every page is iterated. Dots outside the window land outside the clip rectangle.
                for (int i = 0; i < pageCount; ++i) {
                    float currentDotPageIndex = (float) i;
                    float relativeToStart = currentDotPageIndex - currentStart;
                    float precisePageDistance = Math.abs(currentDotPageIndex - normalizedPosition);
                    // Wrap-around distance: with 10 pages, dot 0 and position 9.5 are 0.5 apart,
                    // not 9.5.
                    float effectiveDistance = Math.min(precisePageDistance, pageCountFloat - precisePageDistance);
                    boolean isLeftEdgeDot = relativeToStart < 2.0f && isLeftSaturated;
                    // Edge dots are the first two and last two slots of the window. A side is
                    // flagged only when pages are hidden beyond it.
                    boolean isRightEdgeDot = relativeToStart > visibleCount - 3.0f && isRightSaturated;
                    // 靠近窗口边缘的点逐渐缩小并变淡
                    boolean isTransitionDot = (isLeftEdgeDot || isRightEdgeDot) && effectiveDistance >= 1.0f;
                    // Slot distance from the nearer window edge, halved: slot 1 on the left gives
                    // 0.5. Right-side distance is measured back from lastIndex.
                    float distanceToEdge = isLeftEdgeDot ? relativeToStart / 2.0f : (lastIndex - relativeToStart) / 2.0f;
                    float currentProgress = MathUtils.clamp(distanceToEdge, 0.0f, 1.0f);
                    // x is measured from the window start, so a fractional start shifts every dot
                    // smoothly.
                    float xPosition = dotSizePx / 2.0f + (relativeToStart * dotSpacing + startX);
                    float radius;
                    if (isTransitionDot) {
                        radius = ColorUtils.interpolate(minDotSizePx, dotGapPx, currentProgress, dotGapPx);
                    } else {
                        if (effectiveDistance < 1.0f) {
                            radius = ColorUtils.interpolate(minDotSizePx, dotSizePx, effectiveDistance, dotSizePx);
                        } else {
                            radius = minDotSizePx;
                        }
                    }
                    float alpha;
                    if (isTransitionDot) {
                        // Transition dots fade from 0.3 at the window edge up to 0.5 two or more
                        // slots inside.
                        alpha = currentProgress * 0.2f + 0.3f;
                    } else {
                        if (effectiveDistance < 1.0f) {
                            // Alpha falls linearly from 1 at the exact position to 0.5 one page
                            // away, meeting the 0.5 used for every farther dot.
                            alpha = 1.0f - effectiveDistance * 0.5f;
                        } else {
                            alpha = 0.5f;
                        }
                    }
                    DotRenderer.drawDot(
                            drawScope,
                            xPosition,
                            radius,
                            alpha,
                            color);
                }
            } finally {
                ColorUtils.restore(drawCanvas, saveSize);
            }
        } else {
            // Row width is pageCount dots plus pageCount - 1 gaps, e.g. 4 dots of 8 px with 4 px
            // padding span 44 px.
            float totalWidth = (pageCountFloat - 1.0f) * edgePaddingPx + dotSizePx * pageCountFloat;
            float width = Float.intBitsToFloat((int) (drawScope.d() >> 32));
            float startX = (width - totalWidth) / 2.0f;
            // 绘制圆点
            for (int i = 0; i < pageCount; i++) {
                float position = i;
                float distance = Math.abs(position - normalizedPosition);
                float effectiveDistance = Math.min(distance, pageCountFloat - distance);
                float cx = dotSizePx / 2.0f + (position * dotSpacing + startX);
                float r;

                if (effectiveDistance < 1.0f) {
                    r = ColorUtils.interpolate(minDotSizePx, dotSizePx, effectiveDistance, dotSizePx);
                } else {
                    r = minDotSizePx;
                }

                float alpha;
                if (effectiveDistance < 1.0f) {
                    alpha = 1.0f - effectiveDistance * 0.5f;
                } else {
                    alpha = 0.5f;
                }
                DotRenderer.drawDot(drawScope, cx, r, alpha, color);
            }
        }
        return a29.a;
    }
}

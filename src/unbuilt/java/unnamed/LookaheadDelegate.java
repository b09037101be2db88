/*
 * Keeps the lookahead measure result and position for a layout coordinator, and forwards data,
 * density, font scale, direction, node, parent and child lookups to that coordinator.
 * setMeasureResult has to run before any placement, since getMeasureResult throws while no result
 * is stored. Placing records the position, notifies the node's lookahead pass and movers when the
 * position changes, processes the result, and then places children unless placement is shallow. A
 * new result with different alignment lines refreshes the stored line map and invalidates the
 * lookahead alignments.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class LookaheadDelegate extends LookaheadPlaceable implements Measurable {
    public LinkedHashMap alignmentLinesMap;
    public final CacheMap lookaheadCache;
    public final LookaheadCoordinates lookaheadScope;
    public final LayoutCoordinator layoutNode;
    public MeasureResult measureResult;
    public long position;

    public LookaheadDelegate(LayoutCoordinator layoutNode) {
        this.layoutNode = layoutNode;
        this.position = 0L;
        this.lookaheadScope = new LookaheadCoordinates(this);
        CacheMap emptyCache = CacheDefaults.EMPTY;
        this.lookaheadCache = new CacheMap();
    }

    @Override
    public final Object getData() {
        return this.layoutNode.getData();
    }

    @Override
    public final boolean hasMeasureResult() {
        return this.measureResult != null;
    }

    @Override
    public final LayoutNode getNode() {
        return this.layoutNode.node;
    }

    @Override
    public final MeasureResult getMeasureResult() {
        MeasureResult result = this.measureResult;
        if (result != null) {
            return result;
        }
        throw Errors.illegalState("LookaheadDelegate has not been measured yet when measureResult is requested.");
    }

    @Override
    public final float getFontScale() {
        return this.layoutNode.getFontScale();
    }

    @Override
    public final boolean isLookingAhead() {
        return true;
    }

    @Override
    public final void placeAt(long j, float f, Function1 block) {
        // updatePosition runs before the shallow check, so even a shallow placement records the
        // new position.
        updatePosition(j);
        if (this.isShallowPlacing) {
            return;
        }
        placeChildren();
    }

    @Override
    public final LookaheadPlaceable getParent() {
        LayoutCoordinator coordinator = this.layoutNode.parent;
        if (coordinator != null) {
            return coordinator.getLookaheadDelegate();
        }
        return null;
    }

    @Override
    public final long getPosition() {
        return this.position;
    }

    @Override
    public final void placeAtCurrentPosition() {
        // Re-places at the stored position, so updatePosition sees equal positions and sends no
        // move notifications. The float is passed as 0 and there is no block.
        placeAt(this.position, 0.0f, null);
    }

    public void placeChildren() {
        getMeasureResult().place();
    }

    public final void updatePosition(long j) {
        // Move notifications fire only on a real change. An equal position goes straight to the
        // alignment check and result processing.
        if (!IntOffsets.positionsEqual(this.position, j)) {
            this.position = j;
            LayoutCoordinator coordinator = this.layoutNode;
            // The lookahead pass may be null, and then only the static move notification runs.
            MeasurePassState pass = coordinator.node.passes.lookaheadPass;
            if (pass != null) {
                pass.onChildMoved();
            }
            LookaheadPlaceable.notifyMoved(coordinator);
        }
        // While placing for alignment, the measure result is not processed.
        if (isPlacingForAlignment) {
            return;
        }
        processResult(getMeasureResult());
    }

    @Override
    public final Coordinates getCoordinates() {
        return this.lookaheadScope;
    }

    public final long sumPositionUntil(LookaheadDelegate lookaheadDelegate, boolean z) {
        // Walks up parent coordinators from this delegate and sums positions until it reaches the
        // target, whose own position is left out. For a chain of this, then p, then the target,
        // the result adds this.position and p.position. When z is true, delegates placed under a
        // motion frame add nothing. The getClass calls throw NullPointerException if the chain
        // ends without a parent or lookahead delegate, so the target has to be an ancestor.
        long j = 0;
        LookaheadDelegate lookaheadDelegate2 = this;
        while (!lookaheadDelegate2.equals(lookaheadDelegate)) {
            if (!lookaheadDelegate2.isPlacedUnderMotionFrame || !z) {
                j = IntOffsets.addPositions(j, lookaheadDelegate2.position);
            }
            LayoutCoordinator coordinator = lookaheadDelegate2.layoutNode.parent;
            coordinator.getClass();
            lookaheadDelegate2 = coordinator.getLookaheadDelegate();
            lookaheadDelegate2.getClass();
        }
        return j;
    }

    public final void setMeasureResult(MeasureResult result) {
        Map currentLines;
        if (result != null) {
            // Height is masked to 32 bits so a negative value cannot sign-extend into the width
            // half. For example, width 100 and height 50 pack to 100 × 2^32 + 50.
            int width = result.getWidth();
            // Packs the width into the high and the height into the low 32 bits.
            setMeasuredSize((result.getHeight() & 4294967295L) | (((long) width) << 32));
        } else {
            // A null result records width 0 and height 0.
            setMeasuredSize(0L);
        }
        // Lines are refreshed only when a non-null result differs from the stored one, the old map
        // or the new lines are non-empty, and the two differ by StringUtils.areEqual. Two empty
        // sets skip the work.
        if (!StringUtils.areEqual(this.measureResult, result) && result != null && ((((currentLines = this.alignmentLinesMap) != null && !currentLines.isEmpty()) || !result.getAlignmentLines().isEmpty()) && !StringUtils.areEqual(result.getAlignmentLines(), this.alignmentLinesMap))) {
            this.layoutNode.node.passes.lookaheadPass.alignments.invalidate();
            LinkedHashMap lines = this.alignmentLinesMap;
            if (lines == null) {
                // The map is created on the first result that has lines, then reused by clearing
                // and refilling it.
                lines = new LinkedHashMap();
                this.alignmentLinesMap = lines;
            }
            lines.clear();
            lines.putAll(result.getAlignmentLines());
        }
        // The result is stored last, so the comparisons above still see the previous result.
        this.measureResult = result;
    }

    @Override
    public final float getDensity() {
        return this.layoutNode.getDensity();
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return this.layoutNode.node.layoutDirection;
    }

    @Override
    public final LookaheadPlaceable getChild() {
        LayoutCoordinator coordinator = this.layoutNode.child;
        if (coordinator != null) {
            return coordinator.getLookaheadDelegate();
        }
        return null;
    }
}

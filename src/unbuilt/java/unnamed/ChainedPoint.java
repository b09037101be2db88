/*
 * Immutable PointKey that pairs an elliptic-curve point with its parent parameters, context bytes
 * and rank, and returns the last three through the overridden getters.
 */
package unnamed;

import java.security.spec.ECPoint;

public final class ChainedPoint extends PointKey {
    public final ImmutableBytes context;
    public final PointParameters parent;
    /**
     * No getter for the point exists here, so callers read this field directly.
     */
    public final ECPoint point;
    public final Integer rank;

    public ChainedPoint(PointParameters parent, ECPoint point, ImmutableBytes context, Integer rank) {
        this.parent = parent;
        this.point = point;
        this.context = context;
        this.rank = rank;
    }

    @Override
    public final ImmutableBytes getContext() {
        return this.context;
    }

    @Override
    public final KeyParameters getParent() {
        return this.parent;
    }

    @Override
    public final Integer getRank() {
        return this.rank;
    }
}

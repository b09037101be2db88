/*
 * Holds the three PointF vertices of a triangle. The no-argument constructor starts all three at
 * the origin.
 */
package unnamed;

import android.graphics.PointF;

public final class TrianglePoints {
    public final PointF first;
    public final PointF second;
    public final PointF third;

    /**
     * The fields keep the caller's PointF objects rather than copies, so later changes to those
     * points show through here.
     */
    public TrianglePoints(PointF first, PointF second, PointF third) {
        this.third = third;
        this.first = first;
        this.second = second;
    }

    public TrianglePoints() {
        this(new PointF(), new PointF(), new PointF());
    }

    public final String toString() {
        // Coordinates go into the array as x, y pairs in the order third, first, second.
        Object[] coordinates = new Object[6];
        coordinates[0] = this.third.x;
        coordinates[1] = this.third.y;
        coordinates[2] = this.first.x;
        coordinates[3] = this.first.y;
        coordinates[4] = this.second.x;
        coordinates[5] = this.second.y;
        return String.format("", coordinates);
    }
}

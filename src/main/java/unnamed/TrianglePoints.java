package unnamed;

import android.graphics.PointF;

public final class TrianglePoints {
    public final PointF first;
    public final PointF second;
    public final PointF third;

    public TrianglePoints(PointF first, PointF second, PointF third) {
        this.third = third;
        this.first = first;
        this.second = second;
    }

    public TrianglePoints() {
        this(new PointF(), new PointF(), new PointF());
    }

    public final String toString() {
        Object[] objArr = new Object[6];
        PointF pointF = this.third;
        objArr[0] = pointF.x;
        objArr[1] = pointF.y;
        PointF pointF2 = this.first;
        objArr[2] = pointF2.x;
        objArr[3] = pointF2.y;
        PointF pointF3 = this.second;
        objArr[4] = pointF3.x;
        objArr[5] = pointF3.y;
        return String.format("", objArr);
    }
}

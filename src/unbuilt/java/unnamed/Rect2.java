/*
 * Immutable float rectangle given by its left, top, right and bottom edges. Its helpers exchange
 * points and sizes as longs packing two float bit patterns, x in the high half and y in the low
 * half. Containment is half-open, overlap is strict, and intersect can return an inverted
 * rectangle that isEmpty reports as empty.
 */
package unnamed;

public final class Rect2 {
    public static final Rect2 ZERO = new Rect2(0.0f, 0.0f, 0.0f, 0.0f);
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public Rect2(float f, float f2, float f3, float f4) {
        this.left = f;
        this.top = f2;
        this.right = f3;
        this.bottom = f4;
    }

    /**
     * Bit 1 takes left from the source, bit 4 takes right and bit 8 takes bottom; top is always
     * copied. For example, mask 12 with f = 5 gives left 5 with the source's right and bottom.
     */
    public static Rect2 copy$default(Rect2 rect2, float f, float f2, float f3, int i) {
        if ((i & 1) != 0) {
            f = rect2.left;
        }
        float f4 = rect2.right;
        if ((i & 4) != 0) {
            f2 = f4;
        }
        if ((i & 8) != 0) {
            f3 = rect2.bottom;
        }
        return new Rect2(f, rect2.top, f2, f3);
    }

    public final boolean containsOffset(long j) {
        float F = Float.intBitsToFloat((int) (j >> 32));
        float F2 = Float.intBitsToFloat((int) (j & 4294967295L));
        float f = this.left;
        float f2 = this.right;
        float f3 = this.top;
        float f4 = this.bottom;
        // Left and top edges are inclusive, right and bottom exclusive: (0,0,10,10) contains (0,5)
        // but not (10,5).
        return F >= f & F < f2 & F2 >= f3 & F2 < f4;
    }

    // Packed offsets and sizes keep x in the high 32 bits and y in the low 32 bits.
    public final long center() {
        // The midpoint is half the width plus left. For (2,0,10,4), x is 6 and y is 2.
        long l = Float.floatToRawIntBits((this.right - this.left) / 2.0f + this.left);
        // Masking y to 32 bits keeps its sign from spreading into the x half.
        return Float.floatToRawIntBits((this.bottom - this.top) / 2.0f + this.top) & 4294967295L | l << 32;
    }

    public final long getSize() {
        long l = Float.floatToRawIntBits(this.right - this.left);
        return Float.floatToRawIntBits(this.bottom - this.top) & 4294967295L | l << 32;
    }

    public final long getTopLeft() {
        return (long) Float.floatToRawIntBits(this.left) << 32 | Float.floatToRawIntBits(this.top) & 4294967295L;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Rect2)) {
            return false;
        }
        Rect2 rect2 = (Rect2) obj;
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, unlike ==.
        return Float.compare(this.left, rect2.left) == 0 && Float.compare(this.top, rect2.top) == 0 && Float.compare(this.right, rect2.right) == 0 && Float.compare(this.bottom, rect2.bottom) == 0;
    }

    public final Rect2 intersect(Rect2 rect2) {
        // Disjoint inputs give inverted edges. For example, (0,0,5,5) with (8,0,10,5) gives left 8
        // and right 5, which isEmpty reports.
        return new Rect2(Math.max(this.left, rect2.left), Math.max(this.top, rect2.top), Math.min(this.right, rect2.right), Math.min(this.bottom, rect2.bottom));
    }

    public final boolean isEmpty() {
        return this.left >= this.right | this.top >= this.bottom;
    }

    public final boolean overlaps(Rect2 rect2) {
        float f = this.left;
        float f2 = rect2.right;
        float f3 = rect2.left;
        float f4 = this.right;
        float f5 = this.top;
        float f6 = rect2.bottom;
        float f7 = rect2.top;
        float f8 = this.bottom;
        // Strict comparisons mean rectangles that only share an edge, like (0,0,10,10) and
        // (10,0,20,10), do not overlap.
        return f < f2 & f3 < f4 & f5 < f6 & f7 < f8;
    }

    public final int hashCode() {
        return Float.hashCode(this.bottom) + InlineHelpers.combineFloat(this.right, InlineHelpers.combineFloat(this.top, Float.hashCode(this.left) * 31, 31), 31);
    }

    public final Rect2 translate(float f, float f2) {
        return new Rect2(this.left + f, this.top + f2, this.right + f, this.bottom + f2);
    }

    public final Rect2 translateByOffset(long j) {
        float F = Float.intBitsToFloat((int) (j >> 32));
        float f = this.left + F;
        float F2 = Float.intBitsToFloat((int) (j & 4294967295L));
        float f2 = this.top + F2;
        float f3 = this.right + F;
        float f4 = this.bottom + F2;
        return new Rect2(f, f2, f3, f4);
    }

    public final String toString() {
        float f = this.left;
        float f2 = this.top;
        float f3 = this.right;
        float f4 = this.bottom;
        return "Rect.fromLTRB(" + MathUtils.formatDecimal(f) + ", " + MathUtils.formatDecimal(f2) + ", " + MathUtils.formatDecimal(f3) + ", " + MathUtils.formatDecimal(f4) + ')';
    }
}

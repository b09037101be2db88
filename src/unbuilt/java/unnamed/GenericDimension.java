/*
 * An immutable row and column pair with value equality, a matching hash, row-major ordering and
 * parcel writing. Two instances are equal exactly when both fields match. compareTo sorts by row
 * first and breaks ties by column, which keeps it consistent with equals.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class GenericDimension extends s3 implements Comparable {

    public static final Parcelable.Creator<GenericDimension> CREATOR = new rra((byte)9);


    public final int row;
    public final int column;


    public GenericDimension(int row, int column) {
        this.row = row;
        this.column = column;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof GenericDimension)) {
            return false;
        }
        GenericDimension other = (GenericDimension) obj;
        // The paired >= and <= checks amount to row == other.row and column == other.column.
        return row >= other.row &&
                row <= other.row &&
                column >= other.column &&
                column <= other.column;
    }

    @Override
    public final int hashCode() {
        // For example, (2, 3) hashes to 65. Equal pairs always hash alike.
        return row * 31 + column;
    }

    @Override
    public final String toString() {
        return "GenericDimension(" + row + ", " + column + ")";
    }

    @Override
    public final int compareTo(Object obj) {
        // A non-GenericDimension argument throws ClassCastException. For example, (1, 5) sorts
        // before (2, 0), and (2, 0) sorts before (2, 1).
        GenericDimension other = (GenericDimension) obj;
        if (row < other.row) {
            return -1;
        }
        if (row > other.row) {
            return 1;
        }
        if (column < other.column) {
            return -1;
        }
        return column > other.column ? 1 : 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The offset from s2a.u0 must reach s2a.v0 after both fields. Each writeInt follows an
        // s2a.t0 call carrying 1 for row and 2 for column, so these calls must stay paired and in
        // this order.
        int off = s2a.u0(out, 20293);
        s2a.t0(out, 1, 4);
        out.writeInt(row);
        s2a.t0(out, 2, 4);
        out.writeInt(column);
        s2a.v0(out, off);
    }
}

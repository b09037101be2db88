/*
 * Shared zeros: the int 0 and a packed Constraints value whose four bounds are all zero.
 */
package unnamed;

import androidx.compose.ui.unit.ConstraintsKt;

public abstract class ZeroConstants {
    public static final int zeroInt = 0;
    public static final long zeroConstraints = ConstraintsKt.Constraints(0, 0, 0, 0);
}

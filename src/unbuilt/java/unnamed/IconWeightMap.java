package unnamed;

import java.util.Map;

/**
 * A weight factor per key, built once at class initialization. MINOR gets 0.01, REDUCED and
 * REDUCED_ALT get 0.4, and the other six keys get 1.0.
 */
public abstract class IconWeightMap {

    public static final Map weights;

    static {
        LogAttribute[] pairs = new LogAttribute[9];
        Float full = 1.0F;
        pairs[0] = new LogAttribute(MathUtils.MAIN, full);
        pairs[1] = new LogAttribute(MathUtils.SECONDARY, full);
        pairs[2] = new LogAttribute(MathUtils.TERTIARY, full);
        Float tiny = 0.01F;
        pairs[3] = new LogAttribute(MathUtils.MINOR, tiny);
        pairs[4] = new LogAttribute(MathUtils.EXTRA, full);
        pairs[5] = new LogAttribute(MathUtils.ALTERNATE, full);
        pairs[6] = new LogAttribute(MathUtils.AUXILIARY, full);
        Float partial = 0.4F;
        pairs[7] = new LogAttribute(MathUtils.REDUCED, partial);
        pairs[8] = new LogAttribute(MathUtils.REDUCED_ALT, partial);
        weights = MapUtils.fromPairs(pairs);
    }
}

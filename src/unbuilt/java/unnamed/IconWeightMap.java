/*
 * Static lookup from nine WeightKey constants to float weights. Six keys get 1.0, MINOR gets 0.01,
 * and REDUCED and REDUCED_ALT get 0.4. The pairs are wrapped in LogAttribute and turned into the
 * map by MapUtils.fromPairs when the class loads.
 */
package unnamed;

import java.util.Map;

public abstract class IconWeightMap {

    public static final Map weights;

    static {
        // Sized for exactly nine entries; adding a key means growing this array.
        LogAttribute[] pairs = new LogAttribute[9];
        Float full = 1.0F;
        WeightKey main = MathUtils.MAIN;
        pairs[0] = new LogAttribute(main, full);
        WeightKey secondary = MathUtils.SECONDARY;
        pairs[1] = new LogAttribute(secondary, full);
        WeightKey tertiary = MathUtils.TERTIARY;
        pairs[2] = new LogAttribute(tertiary, full);
        WeightKey minor = MathUtils.MINOR;
        Float tiny = 0.01F;
        pairs[3] = new LogAttribute(minor, tiny);
        WeightKey extra = MathUtils.EXTRA;
        pairs[4] = new LogAttribute(extra, full);
        WeightKey alternate = MathUtils.ALTERNATE;
        pairs[5] = new LogAttribute(alternate, full);
        WeightKey auxiliary = MathUtils.AUXILIARY;
        pairs[6] = new LogAttribute(auxiliary, full);
        WeightKey reduced = MathUtils.REDUCED;
        Float partial = 0.4F;
        pairs[7] = new LogAttribute(reduced, partial);
        WeightKey reducedAlt = MathUtils.REDUCED_ALT;
        pairs[8] = new LogAttribute(reducedAlt, partial);
        weights = MapUtils.fromPairs(pairs);
    }
}

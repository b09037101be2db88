/*
 * A two-argument function object returning the smaller int. The Object overload unboxes Numbers
 * and forwards to the int overload.
 */
package unnamed;

public final class IntMinFunction extends l93 implements z83 {
    public static final IntMinFunction INSTANCE = new IntMinFunction();

    public IntMinFunction() {
        super(2, w35.class, "min", "min(II)I", 1);
    }

    @Override
    public Object invoke(Object first, Object second) {
        // Arguments that are not Numbers throw ClassCastException. Longs and doubles are narrowed
        // by intValue before comparing.
        return invoke(((Number) first).intValue(), ((Number) second).intValue());
    }

    public final Integer invoke(int first, int second) {
        return Integer.valueOf(Math.min(first, second));
    }
}

/*
 * A one-argument function that maps a number through ix5.v, using outer.e and outer.f, and then
 * through outer.n.d.
 */
package unnamed;

public final class ScaledInvoker extends eg4 implements w83 {
    final m17 outer;

    @Override
    public Object invoke(Object value) {
        // Non-Number arguments throw ClassCastException.
        return invoke(((Number) value).doubleValue());
    }

    public ScaledInvoker(m17 outer) {
        super(1);
        this.outer = outer;
    }


    public final Double invoke(double value) {
        return Double.valueOf(outer.n.d(ix5.v(value, outer.e, outer.f)));
    }
}

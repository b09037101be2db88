/*
 * Function0 whose result depends on kind. Kind 0 returns the value inside the holder's current
 * StateSnapshot. Any other kind builds a new object from the holder's context through
 * ValueFactory.
 */
package unnamed;

public final class ProviderFunction implements Function0 {
    public final byte kind;
    public final StateHolder holder;

    public ProviderFunction(final StateHolder holder, final byte kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        final byte kind = this.kind;
        final StateHolder holder = this.holder;
        switch (kind) {
            default: {
                return ValueFactory.create(holder.context);
            }
            case 0: {
                // Throws ClassCastException if the state's value is not a StateSnapshot.
                return ((StateSnapshot)((StateHolder)holder).state.getValue()).value;
            }
        }
    }
}

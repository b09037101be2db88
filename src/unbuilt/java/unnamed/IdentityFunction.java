package unnamed;

/**
 * Shared function that returns its argument unchanged, including null.
 */
public final class IdentityFunction extends LambdaBase implements Function1 {
    public static final IdentityFunction INSTANCE = new IdentityFunction();

    public IdentityFunction() { super(1); }

    @Override
    public final Object invoke(final Object value) {
        return value;
    }
}

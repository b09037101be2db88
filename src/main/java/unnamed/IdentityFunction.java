/*
 * Kotlin one-argument function that returns its argument unchanged; INSTANCE is a shared instance,
 * and super(1) declares arity one.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityFunction extends Lambda implements Function1 {
    public static final IdentityFunction INSTANCE = new IdentityFunction();

    public IdentityFunction() { super(1); }

    @Override
    public final Object invoke(final Object value) {
        return value;
    }
}

package unnamed;

import javax.inject.Provider;

/**
 * Double-checked lazy holder. The volatile read lets callers skip the lock once a value is
 * published. The initializer runs at most once per success and is then dropped. If it throws, the
 * next call retries.
 */
public final class SynchronizedLazy implements Provider {
    public volatile Object _value = uninitialized;
    public volatile Provider initializer;
    /**
     * A private sentinel, so null remains a valid computed value.
     */
    public static final Object uninitialized = new Object();

    public SynchronizedLazy(final Provider initializer) {
        this.initializer = initializer;
    }

    @Override
    public final Object get() {
        Object v1 = _value;

        if (v1 != uninitialized) {
            return v1;
        }

        synchronized (this) {
            Object v2 = _value;
            if (v2 != uninitialized) {
                return v2;
            }

            final Object result = initializer.get();

            this._value = result;

            initializer = null;
            return result;
        }
    }
}

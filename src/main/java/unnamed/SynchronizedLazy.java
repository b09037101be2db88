/*
 * Provider that calls the wrapped provider at most once, using double-checked locking. A volatile
 * read returns an already stored value without locking. Otherwise the check is repeated under this
 * object's monitor before initializing.
 */
package unnamed;

import javax.inject.Provider;

public final class SynchronizedLazy implements Provider {
    public volatile Object _value = uninitialized;
    public volatile Provider initializer;
    /**
     * Sentinel meaning no value yet, so a null result from the initializer is cached like any
     * other value.
     */
    public static final Object uninitialized = new Object();

    public SynchronizedLazy(final Provider initializer) {
        this.initializer = initializer;
    }

    @Override
    public final Object get() {
        Object value = _value;

        if (value != uninitialized) {
            return value;
        }

        synchronized (this) {
            value = _value;
            if (value != uninitialized) {
                return value;
            }

            // If this throws, _value stays the sentinel and a later get tries again.
            final Object result = initializer.get();

            this._value = result;

            // Released after the value is stored. It is never read again, because _value is no
            // longer the sentinel.
            initializer = null;
            return result;
        }
    }
}

/*
 * Looks a name up in the secondary source first and wraps any hit as a d02 together with this
 * lookup. Only when that finds nothing does it ask the primary source, returning its result or
 * null.
 */
package unnamed;

public final class FallbackLookup implements wz9 {

    public final wz9 primary;

    public final wz9 secondary;

    public final w83 factory;

    public FallbackLookup(wz9 primary, wz9 secondary, w83 factory) {
        primary.getClass();
        secondary.getClass();
        factory.getClass();
        this.primary = primary;
        this.secondary = secondary;
        this.factory = factory;
    }

    @Override
    public final SessionHandler find(String name) {
        name.getClass();
        SessionHandler handler = this.secondary.find(name);
        return handler != null ? new ads_mobile_sdk.d02(handler, this) : (this.primary.find(name) != null ? this.primary.find(name) : null);
    }
}

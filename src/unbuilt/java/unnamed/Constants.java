/*
 * Shared static defaults: one instance, a config built from null, and a unit-valued result.
 */
package unnamed;

public final class Constants {
    public static final Constants INSTANCE = new Constants();
    public static final ConfigValue DEFAULT_CONFIG = new ConfigValue(null);
    public static final Object DEFAULT_VALUE = KotlinResult.constructor_impl(UnitValue.INSTANCE);
}

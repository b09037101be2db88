/*
 * Declares one int constant, ZERO, set to 0 in a static initializer that also fetches and discards
 * the class loader.
 */
package unnamed;

public abstract class ConstantHolder {
    public static final int ZERO;

    static {
        ZERO = 0;
        ConstantHolder.class.getClassLoader();
    }
}

/*
 * Holds one shared DefaultInstance, created when the class initializes.
 */
package unnamed;

public final class DefaultInstance extends BaseType {
    public static final DefaultInstance INSTANCE = new DefaultInstance();
}

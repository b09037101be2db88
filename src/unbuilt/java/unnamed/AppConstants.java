/*
 * Holds a zero constant, and loading this class also calls StartupHook's ensureLoaded.
 */
package unnamed;

public abstract class AppConstants {
    public static final int NONE;

    static {
        NONE = 0;
        StartupHook.instance.ensureLoaded();
    }
}

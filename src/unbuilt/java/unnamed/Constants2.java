/*
 * Sets MODE_NONE to 0 and constructs a discarded ModeEntry(0) when the class initializes.
 */
package unnamed;

public abstract class Constants2 {
    public static final int MODE_NONE;

    static {
        MODE_NONE = 0;
        new ModeEntry(0);
    }
}

/*
 * Builds two shared constants at class load: a vw7 and a Key.
 */
package unnamed;

public abstract class DefaultHolder {
    public static final vw7 EMPTY_SLOT;
    public static final Key EMPTY_HOLDER;

    static {
        EMPTY_SLOT = new vw7();
        EMPTY_HOLDER = new Key(a29.a);
    }
}

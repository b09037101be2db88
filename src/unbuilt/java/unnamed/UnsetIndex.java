/*
 * A p48 whose shared UNSET instance carries the value -1.
 */
package unnamed;

public final class UnsetIndex extends p48 {
    public static final UnsetIndex UNSET = new UnsetIndex(-1);

    public UnsetIndex(int value) {
        super(value);
    }
}

/*
 * Hands the given uia extension straight to DelegateBase and adds nothing.
 */
package unnamed;

public final class DelegateWrapper extends DelegateBase {
    public DelegateWrapper(uia extension) {
        super(extension);
    }
}

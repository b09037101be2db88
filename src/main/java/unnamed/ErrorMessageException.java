/*
 * Checked exception that requires a message; a null message throws NullPointerException during
 * construction.
 */
package unnamed;

public final class ErrorMessageException extends Exception {
     public ErrorMessageException(final String message) {
        super(java.util.Objects.requireNonNull(message));
    }
}

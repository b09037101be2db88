/*
 * Checked exception whose only payload is an integer error code for the catcher.
 */
package unnamed;

public final class ErrorCodeException extends Exception {
    public final int errorCode;

    public ErrorCodeException(final int errorCode) {
        this.errorCode = errorCode;
    }
}

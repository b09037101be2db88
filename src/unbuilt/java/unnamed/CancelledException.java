/*
 * Cancellation exception with an optional message whose fillInStackTrace installs an empty stack
 * trace instead of capturing the current one.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public abstract class CancelledException extends CancellationException {
    public static final int $stable = 8;

    public CancelledException(String message) {
        super(message);
    }

    public CancelledException() {
        this(null, 1, null);
    }

    /**
     * When bit 0 of defaultsMask is set, message is ignored and null is used. The no-argument
     * constructor relies on this to get a null message.
     */
    public CancelledException(String message, int defaultsMask, DefaultArgsMarker marker) {
        this((defaultsMask & 1) != 0 ? null : message);
    }

    @Override
    public Throwable fillInStackTrace() {
        // Skips capturing a stack trace
        setStackTrace(ExceptionUtils.EMPTY_STACK_TRACE);
        return this;
    }

}

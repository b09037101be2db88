/*
 * Exception whose message is the remote error info's text and whose stack trace is supplied rather
 * than captured locally.
 */
package unnamed;

public final class RemoteStackException extends Exception {
				public RemoteStackException(Throwable root, RemoteErrorInfo errorInfo, StackTraceElement[] stackTrace) {
								super(errorInfo.toString(), root);
								setStackTrace(stackTrace);
				}

				@Override
				public final Throwable fillInStackTrace() {
								return this;
				}
}

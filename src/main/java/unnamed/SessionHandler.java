/*
 * Contract for handling a typed call in suspending form, plus a readiness check.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface SessionHandler {
    Object handle(String type, int bytesRead, Continuation completionHandler);

    boolean isReady();
}

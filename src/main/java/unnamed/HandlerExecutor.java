package unnamed;

import android.os.Handler;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/**
 * An [Executor] that executes the given block in a provided [Handler].
 */
public final class HandlerExecutor implements Executor {

    public final Handler handler;
    public final byte mode;

    public HandlerExecutor(Handler handler, byte mode) {
        super();
        this.mode = mode;
        this.handler = handler;
    }

    /**
     * Add the provided [Runnable] to the run queue of the [Handler]'s thread
     */
    @Override
    public void execute(Runnable command) {
        byte mode = this.mode;
        Handler handler = this.handler;
        // Only mode 0 checks the result of post(). The other modes drop the task without notice
        // when the looper is quitting.
        switch (mode) {
            case 0:
                // Mode 0 rejects the task when the handler's looper is quitting.
                Objects.requireNonNull(command);
                if (!handler.post(command)) {
                    // The exception names the handler so the rejecting executor can be identified.
                    throw new RejectedExecutionException(handler + " is shutting down");
                }
                return;
            case 1:
                handler.post(command);
                return;
            default:
                handler.post(command);
                return;
        }
    }
}

/*
 * Wraps a Runnable: run sets running, runs the task, keeps any thrown Exception in error instead
 * of propagating it, then clears running and sets done.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FlaggedRunnable implements Runnable {
    public AtomicBoolean done;
    public long endTime;
    public Exception error;
    public boolean finished;
    public Runnable runnable;
    public AtomicBoolean running;
    public long startTime;
    public boolean cancelled;

    @Override
    public final void run() {
        AtomicBoolean running = this.running;
        running.set(true);
        try {
            this.runnable.run();
        }
        catch(Exception exception) {
            this.error = exception;
        }
        // An Error thrown by the task skips both flag updates.
        running.set(false);
        this.done.set(true);
    }
}

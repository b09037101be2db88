package data;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The executors a screen runs its work on.
 */
public class AppExecutors {
    private final Executor background = Executors.newSingleThreadExecutor();

    /**
     * One background thread: the tasks run off the main thread, one after another.
     */
    public Executor background() {
        return background;
    }
}

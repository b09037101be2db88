/*
 * Runs a subclass's execute() as a Runnable and passes any thrown Exception to onException, which
 * fails the completion source when one was given. Errors are not caught and still escape run.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class ExceptionReportingTask implements Runnable {
    public final TaskCompletionSource completer;

    public abstract void execute();

    public ExceptionReportingTask(TaskCompletionSource completer) {
        this.completer = completer;
    }

    public ExceptionReportingTask() {
        // With no completion source, the default onException discards the failure.
        this.completer = null;
    }

    public void onException(Exception exc) {
        if (completer != null) {
            completer.setException(exc);
        }
    }

    @Override
    public final void run() {
        try {
            execute();
        } catch (Exception e) {
            onException(e);
        }
    }
}

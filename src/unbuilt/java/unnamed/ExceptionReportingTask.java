package unnamed;

public abstract class ExceptionReportingTask implements Runnable {
    public final ResultSink completer;

    public abstract void execute();

    public ExceptionReportingTask(ResultSink completer) {
        this.completer = completer;
    }

    public ExceptionReportingTask() {
        this.completer = null;
    }

    public void onException(Exception exc) {
        ResultSink completer = this.completer;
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

package unnamed;

import android.util.Log;

/**
 * The app's logger: one line at the given android.util.Log priority, with the throwable's stack trace after it.
 */
public final class LogcatLogger {
    private LogcatLogger() {
    }

    public static void log(Throwable throwable, int priority, String tag, String message) {
        Log.println(priority, tag, throwable == null ? message : message + "\n" + Log.getStackTraceString(throwable));
    }
}

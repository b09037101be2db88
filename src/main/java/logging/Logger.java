/*
 * Forwards each call to android.util.Log at the matching priority while one static flag is on;
 * setEnabled changes it for every caller in the process at once.
 */
package logging;

import android.util.Log;

/**
 * The app's log, which can be switched off as a whole.
 */
public class Logger {
    /**
     * On by default, so logs appear until setEnabled(false) is called.
     */
    private static boolean enabled = true;

    public static void setEnabled(boolean enabled) {
        Logger.enabled = enabled;
    }

    public static void debug(String tag, String msg) {
        if (enabled) Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        if (enabled) Log.i(tag, msg);
    }

    /**
     * A debug line.
     */
    public static void log(String tag, String msg) {
        debug(tag, msg);
    }

    public static void verbose(String tag, String msg) {
        if (enabled) Log.v(tag, msg);
    }

    public static void error(String tag, String msg) {
        if (enabled) Log.e(tag, msg);
    }
}

/*
 * Every level method funnels into log, which drops messages below the current level and writes the
 * rest with Log.println under the tag prefixed by "TBL.". The level is one volatile static shared
 * by all threads; it starts at DEBUG, so VERBOSE messages are dropped until setLogLevel lowers it.
 */
package com.cyratra.android.utils;

import android.util.Log;

/**
 * The SDK's log: messages at or above the set level (android.util.Log priorities) go to logcat,
 * each tag prefixed with the SDK's name.
 */
public class TBLLogger {
    private static final String PREFIX = "TBL.";
    private static volatile int logLevel = Log.DEBUG;

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static void v(String tag, String message) {
        log(Log.VERBOSE, tag, message, null);
    }

    public static void d(String tag, String message) {
        log(Log.DEBUG, tag, message, null);
    }

    public static void i(String tag, String message) {
        log(Log.INFO, tag, message, null);
    }

    public static void w(String tag, String message) {
        log(Log.WARN, tag, message, null);
    }

    public static void e(String tag, String message) {
        log(Log.ERROR, tag, message, null);
    }

    public static void e(String tag, String message, Throwable throwable) {
        log(Log.ERROR, tag, message, throwable);
    }

    private static void log(int priority, String tag, String message, Throwable throwable) {
        if (priority < logLevel) {
            return;
        }
        // A null message prints as "null"; when a throwable is given, its stack trace follows the
        // message on new lines.
        String text = throwable == null ? String.valueOf(message) : message + "\n" + Log.getStackTraceString(throwable);
        Log.println(priority, PREFIX + tag, text);
    }
}

package com.cyratra.android.utils;

/**
 * Turns an exception into a one-line message for the log and the telemetry.
 */
public class TBLExceptionUtils {
    public static String getErrorMessage(Throwable throwable) {
        if (throwable == null) {
            return "Unknown error";
        }
        String message = throwable.getMessage();
        return throwable.getClass().getSimpleName() + (message != null ? ": " + message : "");
    }
}

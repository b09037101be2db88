/*
 * Runs background work on one shared single thread, so tasks from either method run one at a time
 * in submission order. The context variant hands the task the application context and drops the
 * task with a warning when either context is null.
 */
package com.cyratra.lightnetwork.utils;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TBLBackgroundExecutors {

    private static final String TAG = "TBLBackgroundExecutors";
    private static final ExecutorService INIT_EXECUTOR = Executors.newSingleThreadExecutor();

    private TBLBackgroundExecutors() {}

    public interface ContextTask {
        void run(Context context);
    }

    public static void execute(final Runnable task) {
        INIT_EXECUTOR.execute(task);
    }

    public static void executeWithAppContext(
            final Context ctx, final String tag, final ContextTask task) {
        if (ctx == null) {
            Log.w(TAG, tag + ": context is null, skipping background task");
            return;
        }
        // Only the application context is captured for the queued task, so the caller's own
        // context is not held by pending work.
        final Context appCtx = ctx.getApplicationContext();
        if (appCtx == null) {
            Log.w(TAG, tag + ": application context is null, skipping background task");
            return;
        }
        INIT_EXECUTOR.execute(() -> task.run(appCtx));
    }
}

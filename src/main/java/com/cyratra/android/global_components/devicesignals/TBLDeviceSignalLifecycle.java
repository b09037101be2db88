package com.cyratra.android.global_components.devicesignals;

import android.app.Activity;

/**
 * The live lifecycle facts the device signal collector reads: the current activity, the
 * foreground session duration and the per-session request count.
 */
public interface TBLDeviceSignalLifecycle {

    Activity getCurrentActivity();

    long getForegroundSessionDurationMs();

    int getAndIncrementRequestCount();
}

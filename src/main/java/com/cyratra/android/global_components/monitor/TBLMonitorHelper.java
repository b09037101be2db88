package com.cyratra.android.global_components.monitor;

import android.content.Context;

import com.cyratra.android.utils.TBLMonitorUtils;

/**
 * What the SDK's monitor (debug) app asks of the fetches: while it is installed, fetch requests
 * carry the servers' debug parameters and the Meta network's RTB match key.
 */
public class TBLMonitorHelper {
    private final boolean monitorInstalled;

    public TBLMonitorHelper(Context context) {
        monitorInstalled = TBLMonitorUtils.isSdkMonitorInstalled(context);
    }

    public boolean shouldAddTrcDebugParametersToFetchRequest() {
        return monitorInstalled;
    }

    public boolean shouldAddTrcRtcMatchMetaNetwork() {
        return monitorInstalled;
    }
}

/*
 * Builds a "DeeperDive" Kusto event whose body adds a free-form status string and an optional fail
 * reason to the base request body. Any exception while building is logged and turns into an empty
 * JSON object, as in the interstitial report.
 */
package com.cyratra.android.global_components.network.requests.kusto;

import com.cyratra.android.utils.TBLLogger;

import org.json.JSONObject;

public class TBLDeeperDiveKustoReport extends TBLKustoRequest {
    private static final String TAG = TBLDeeperDiveKustoReport.class.getSimpleName();

    private static final String DEEPER_DIVE_EVENT = "DeeperDive";
    private static final String DEEPER_DIVE_STATUS_KEY = "deeperDiveStatus";
    private static final String DEEPER_DIVE_FAIL_REASON_KEY = "failReason";

    private final String deeperDiveStatus;
    private final String failReason;

    public TBLDeeperDiveKustoReport(String deeperDiveStatus) {
        this(deeperDiveStatus, null);
    }

    public TBLDeeperDiveKustoReport(String deeperDiveStatus, String failReason) {
        this.deeperDiveStatus = deeperDiveStatus;
        this.failReason = failReason;
    }

    @Override
    public String getEventType() {
        return DEEPER_DIVE_EVENT;
    }

    @Override
    public JSONObject getJsonBody() {
        try {
            JSONObject jsonObject = super.getJsonBody();
            // JSONObject.put with a null value removes the key, so a null status leaves
            // deeperDiveStatus out of the body entirely.
            jsonObject.put(DEEPER_DIVE_STATUS_KEY, deeperDiveStatus);
            // Only null is skipped here, so an empty reason string is still sent as "failReason":
            // "", unlike the interstitial report.
            if (failReason != null) {
                jsonObject.put(DEEPER_DIVE_FAIL_REASON_KEY, failReason);
            }
            return jsonObject;
        } catch (Exception e) {
            TBLLogger.e(TAG, "TBLDeeperDiveKustoReport | getJsonBody | Failed to extract Json from object.");
        }
        return new JSONObject();
    }

    @Override
    public String getTag() {
        return TAG;
    }
}

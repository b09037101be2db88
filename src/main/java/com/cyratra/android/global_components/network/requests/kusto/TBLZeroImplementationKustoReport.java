package com.cyratra.android.global_components.network.requests.kusto;

import com.cyratra.android.utils.TBLLogger;

import org.json.JSONObject;

/**
 * A free-text ZeroImplementation message.
 */
public class TBLZeroImplementationKustoReport extends TBLKustoRequest {
    private static final String TAG = TBLZeroImplementationKustoReport.class.getSimpleName();

    private final String message;

    public TBLZeroImplementationKustoReport(String message) {
        this.message = message;
    }

    @Override
    public String getEventType() {
        return "ZeroImplementation";
    }

    @Override
    public JSONObject getJsonBody() {
        try {
            JSONObject jsonObject = super.getJsonBody();
            jsonObject.put("message", message);
            return jsonObject;
        } catch (Exception e) {
            TBLLogger.e(TAG, "getJsonBody | Failed to extract Json from object.");
        }
        return new JSONObject();
    }

    @Override
    public String getTag() {
        return TAG;
    }
}

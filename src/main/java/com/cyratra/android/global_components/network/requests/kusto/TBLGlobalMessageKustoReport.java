/*
 * Sends one free-text message to the telemetry under the event type "GlobalMessage", in the base
 * body's "message" key; subclasses such as the ZeroImplementation report reuse this body and
 * change only the type and the tag.
 */
package com.cyratra.android.global_components.network.requests.kusto;

import com.cyratra.android.utils.TBLLogger;

import org.json.JSONObject;

/**
 * A free-text GlobalMessage message.
 */
public class TBLGlobalMessageKustoReport extends TBLKustoRequest {
    private static final String TAG = TBLGlobalMessageKustoReport.class.getSimpleName();

    private final String message;

    public TBLGlobalMessageKustoReport(String message) {
        this.message = message;
    }

    @Override
    public String getEventType() {
        return "GlobalMessage";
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

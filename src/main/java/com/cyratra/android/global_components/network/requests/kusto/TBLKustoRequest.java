package com.cyratra.android.global_components.network.requests.kusto;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A telemetry event: its type, and a JSON body that subclasses extend with their own keys.
 */
public abstract class TBLKustoRequest {
    public static final String SDK_VERSION = "4.0.42";

    public abstract String getEventType();

    public abstract String getTag();

    public JSONObject getJsonBody() {
        JSONObject json = new JSONObject();
        try {
            json.put("sdkVersion", SDK_VERSION);
            json.put("timestamp", System.currentTimeMillis());
        } catch (JSONException ignored) {
            // put throws only for non-finite numbers
        }
        return json;
    }
}

package com.cyratra.android.global_components.eventsmanager.events;

import com.cyratra.android.global_components.network.TBLNetworkManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the SDK's events: a type, plus what each kind adds to the JSON and how it is sent.
 */
public abstract class TBLEvent {
    private final String mType;

    public TBLEvent(String type) {
        mType = type;
    }

    public abstract boolean isValid();

    public abstract TBLEvent extendedFromJson(JSONObject jsonObject);

    public abstract void extendedSendEvent(TBLNetworkManager taboolaNetworkManager, SendEventCallback eventCallback);

    public abstract JSONObject extendedToJson(JSONObject jsonObj) throws JSONException;

    /**
     * Told about an event sent over HTTP.
     */
    public interface SendEventCallback {
    }
}

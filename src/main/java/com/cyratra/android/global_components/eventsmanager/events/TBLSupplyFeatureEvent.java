/*
 * Immutable event of kind "supply_feature" that carries a type, a state and a value, plus an
 * optional message, key and scope. An event counts as valid only when both type and state are
 * non-empty. Serialization writes the fields under snake_case JSON keys and leaves out a null
 * message, a null key and the scope "global". Sending through the HTTP path is refused with an
 * exception, and the getters expose each field unchanged.
 */
package com.cyratra.android.global_components.eventsmanager.events;

import android.text.TextUtils;

import com.cyratra.android.global_components.network.TBLNetworkManager;

import org.json.JSONException;
import org.json.JSONObject;

public class TBLSupplyFeatureEvent extends TBLEvent {
    public static final String EVENT_TYPE_CORE_SDK_CONFIG_READY = "CORE_SDK_CONFIG_READY";
    public static final String EVENT_TYPE_CORE_SDK_FETCH_REQUEST = "CORE_SDK_FETCH_REQUEST";
    public static final String EVENT_TYPE_CORE_SDK_RECEIVING_RECOMMENDATIONS = "CORE_SDK_RECEIVING_RECOMMENDATIONS";
    public static final String EVENT_TYPE_CORE_SDK_RENDER = "CORE_SDK_RENDER";

    public static final String EVENT_STATE_REPORTED = "REPORTED";

    public static final String VALUE_KEY_IS_INIT_SYNC = "is_init_sync";
    public static final String VALUE_KEY_DURATION = "duration";
    public static final String VALUE_KEY_SEND_TIMESTAMP = "send_timestamp";
    public static final String VALUE_KEY_STATUS = "status";
    public static final String VALUE_KEY_TRIGGER = "trigger";
    public static final String VALUE_KEY_ORIGIN = "origin";

    private static final String JSON_KEY_EVENT_STATE = "event_state";
    private static final String JSON_KEY_EVENT_TYPE = "event_type";
    private static final String JSON_KEY_EVENT_VALUE = "event_value";
    private static final String JSON_KEY_EVENT_MSG = "event_msg";
    private static final String JSON_KEY_EVENT_KEY = "event_key";
    private static final String JSON_KEY_EVENT_SCOPE = "event_scope";

    /**
     * These are camelCase counterparts of the snake_case JSON keys below, and none of the methods
     * in this class refers to them.
     */
    public static final String BRIDGE_KEY_EVENT_TYPE = "eventType";
    public static final String BRIDGE_KEY_EVENT_STATE = "eventState";
    public static final String BRIDGE_KEY_EVENT_VALUE = "eventValue";
    public static final String BRIDGE_KEY_EVENT_MESSAGE = "eventMessage";
    public static final String BRIDGE_KEY_EVENT_KEY = "eventKey";
    public static final String BRIDGE_KEY_EVENT_SCOPE = "eventScope";

    private final String mEventType;
    private final String mEventState;
    private final String mEventValue;
    private final String mEventMsg;
    private final String mEventKey;
    private final String mEventScope;

    public TBLSupplyFeatureEvent(String eventType, String eventState, String eventValue) {
        // Callers of this constructor get no message or key and the scope "global", so the JSON
        // output carries only type, state and value.
        this(eventType, eventState, eventValue, null, null, "global");
    }

    public TBLSupplyFeatureEvent(String eventType, String eventState, String eventValue,
                                 String eventMsg, String eventKey, String eventScope) {
        // The superclass receives the fixed string "supply_feature", whatever the event type is.
        super("supply_feature");
        mEventType = eventType;
        mEventState = eventState;
        mEventValue = eventValue;
        mEventMsg = eventMsg;
        mEventKey = eventKey;
        mEventScope = eventScope;
    }

    @Override
    public boolean isValid() {
        // TextUtils.isEmpty is true for both null and "". The value, message, key and scope may
        // all be null without making the event invalid.
        return !TextUtils.isEmpty(mEventType) && !TextUtils.isEmpty(mEventState );
    }

    @Override
    public TBLEvent extendedFromJson(JSONObject jsonObject) {
        // JSON input is ignored and this same instance is returned, because every field is final.
        return this;
    }

    @Override
    public void extendedSendEvent(TBLNetworkManager taboolaNetworkManager,
                                  SendEventCallback eventCallback) {
        // This event type is never sent via HTTP.
        throw new UnsupportedOperationException(
                "TBLSupplyFeatureEvent is not sent via HTTP. Use TBLEventsManager.sendSupplyFeatureEvent() or TBLSupplyFeatureEventHandler instead.");
    }

    @Override
    public JSONObject extendedToJson(JSONObject jsonObj) throws JSONException {
        jsonObj.put(JSON_KEY_EVENT_TYPE, mEventType);
        jsonObj.put(JSON_KEY_EVENT_STATE, mEventState);
        // With org.json, putting a null value removes the key, so a null type, state or value
        // produces no entry for it.
        jsonObj.put(JSON_KEY_EVENT_VALUE, mEventValue);

        if (mEventMsg != null) {
            jsonObj.put(JSON_KEY_EVENT_MSG, mEventMsg);
        }
        if (mEventKey != null) {
            jsonObj.put(JSON_KEY_EVENT_KEY, mEventKey);
        }
        // "global" is left out. For example, scope "widget" writes event_scope "widget", while
        // "global" writes nothing. A null scope fails the equals check, and the put with null then
        // stores no key.
        if (!"global".equals(mEventScope)) {  // Only include event_scope if not "global"
            jsonObj.put(JSON_KEY_EVENT_SCOPE, mEventScope);
        }

        return jsonObj;
    }

    public String getEventKey() {
        return mEventKey;
    }

    public String getEventMsg() {
        return mEventMsg;
    }

    public String getEventScope() {
        return mEventScope;
    }

    public String getEventState() {
        return mEventState;
    }

    public String getEventType() {
        return mEventType;
    }

    public String getEventValue() {
        return mEventValue;
    }
}

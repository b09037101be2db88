package com.cyratra.android.global_components.network.requests.kusto;

/**
 * The unit events the telemetry reports, with the name sent for each.
 */
public enum TBLKustoStatus {
    DID_LOAD("didLoad"),
    LOAD_DID_FAIL("loadDidFail"),
    DID_SHOW("didShow"),
    DID_CLICK("didClick"),
    DID_CLOSE("didClose"),
    DID_REMOVE_BANNER("didRemoveBanner");

    private final String eventName;

    TBLKustoStatus(String eventName) {
        this.eventName = eventName;
    }

    public String getEventName() {
        return eventName;
    }
}

package com.cyratra.android.global_components.network.requests.kusto;

/**
 * A free-text ZeroImplementation message: a GlobalMessage report under its own event type.
 */
public class TBLZeroImplementationKustoReport extends TBLGlobalMessageKustoReport {
    private static final String TAG = TBLZeroImplementationKustoReport.class.getSimpleName();

    public TBLZeroImplementationKustoReport(String message) {
        super(message);
    }

    @Override
    public String getEventType() {
        return "ZeroImplementation";
    }

    @Override
    public String getTag() {
        return TAG;
    }
}

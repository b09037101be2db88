/*
 * Builds an "Interstitial" Kusto event whose body is the base request body plus the interstitial
 * status name and, when given, a failure reason. getJsonBody starts from the superclass body and
 * adds these fields. On any exception it logs and returns an empty JSON object instead of
 * throwing.
 */
package com.cyratra.android.global_components.network.requests.kusto;

import android.text.TextUtils;

import com.cyratra.android.utils.TBLLogger;

import org.json.JSONObject;

public class TBLClassicInterstitialKustoReport extends TBLKustoRequest {
    private static final String TAG = TBLClassicInterstitialKustoReport.class.getSimpleName();

    private static final String INTERSTITIAL_EVENT_TYPE = "Interstitial";
    private static final String INTERSTITIAL_STATUS_KEY = "interstitialStatus";
    private static final String INTERSTITIAL_REASON_KEY = "reason";

    private final TBLKustoStatus interstitialStatus;
    private final String failReason;


    /**
     * Reports a status with no reason, so the body carries only the status.
     */
    public TBLClassicInterstitialKustoReport(TBLKustoStatus interstitialStatus) {
        this(interstitialStatus, null);
    }

    public TBLClassicInterstitialKustoReport(TBLKustoStatus interstitialStatus, String failReason) {
        this.interstitialStatus = interstitialStatus;
        this.failReason = failReason;
    }

    @Override
    public String getEventType() {
        return INTERSTITIAL_EVENT_TYPE;
    }

    @Override
    public JSONObject getJsonBody() {
        try {
            JSONObject jsonObject = super.getJsonBody();
            jsonObject.put(INTERSTITIAL_STATUS_KEY, interstitialStatus.getEventName());

            // Both null and "" are skipped, so the "reason" key appears only for a non-empty
            // string.
            if (!TextUtils.isEmpty(failReason)) {
                jsonObject.put(INTERSTITIAL_REASON_KEY, failReason);
            }
            return jsonObject;
        } catch (Exception e) {
            TBLLogger.e(TAG, "TBLClassicInterstitialKustoReport | getJsonBody | Failed to extract Json from object.");
        }
        // Reached only after a failure, so callers get an empty object rather than a partly filled
        // body.
        return new JSONObject();
    }

    @Override
    public String getTag() {
        return TAG;
    }
}

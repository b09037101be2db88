/*
 * Reports a banner's status to the telemetry under the event type "Banner": the base body (SDK
 * version and timestamp), plus bannerStatus, plus reason only when a fail reason was given.
 */
package com.cyratra.android.global_components.network.requests.kusto;

import com.cyratra.android.utils.TBLLogger;

import org.json.JSONObject;

public class TBLBannerKustoReport extends TBLKustoRequest {
    private static final String TAG = TBLBannerKustoReport.class.getSimpleName();

    private final String bannerStatus;
    private final String failReason;

    public TBLBannerKustoReport(String bannerStatus, String failReason) {
        this.bannerStatus = bannerStatus;
        this.failReason = failReason;
    }

    @Override
    public String getEventType() {
        return "Banner";
    }

    @Override
    public JSONObject getJsonBody() {
        try {
            JSONObject jsonObject = super.getJsonBody();
            jsonObject.put("bannerStatus", bannerStatus);
            if (failReason != null) {
                jsonObject.put("reason", failReason);
            }
            return jsonObject;
        } catch (Exception e) {
            TBLLogger.e(TAG, "TBLBannerKustoReport | getJsonBody | Failed to extract Json from object.");
        }
        return new JSONObject();
    }

    @Override
    public String getTag() {
        return TAG;
    }
}

package com.cyratra.android.global_components.configuration;

import android.content.Context;
import android.text.TextUtils;

import com.cyratra.android.utils.TBLLogger;
import com.cyratra.android.utils.TBLMonitorUtils;
import com.cyratra.android.utils.TBLSharedPrefUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class responsible for keeping the zero impl params that received from the SDK Monitor.
 */
class TBLAnalyzerZeroImplStore {

    private static final String TAG = "TBLAnalyzerZeroImplStore";

    private final Context mContext;
    // Holds the override params received from the SDK Monitor app (persisted in SharedPrefs)
    private volatile JSONObject mZeroImplAnalyzerObject;

    /**
     * Without the SDK Monitor app, any persisted override is erased and nothing is loaded, so
     * isFromAnalyzer() stays false.
     */
    public TBLAnalyzerZeroImplStore(Context mContext) {
        this.mContext = mContext;
        if (!TBLMonitorUtils.isSdkMonitorInstalled(mContext)) {
            TBLSharedPrefUtil.saveZeroImplAnalyzerOverride(mContext, null);
            return;
        }

        String analyzerOverride = TBLSharedPrefUtil.getZeroImplAnalyzerOverride(mContext);
        if (!TextUtils.isEmpty(analyzerOverride)) {
            try {
                mZeroImplAnalyzerObject = new JSONObject(analyzerOverride);
            } catch (JSONException e) {
                // The invalid JSON stays in SharedPreferences and is skipped again on every launch
                // until it is replaced or cleared.
                TBLLogger.w(TAG, "analyzer override in prefs was invalid JSON, ignoring: " + e.getMessage());
            }
        }
    }

    /**
     * Clears the analyzer override from both memory and SharedPreferences.
     */
    public void clearOverride() {
        mZeroImplAnalyzerObject = null;
        TBLSharedPrefUtil.saveZeroImplAnalyzerOverride(mContext, null);
    }

    /**
     * Returns the stored instance itself, or null when no override is held.
     */
    public JSONObject getZeroImplAnalyzerObject() {
        return mZeroImplAnalyzerObject;
    }

    /**
     * Indicates whether analyzer-provided zero impl override params are available in memory.
     */
    public boolean isFromAnalyzer() {
        return mZeroImplAnalyzerObject != null;
    }

    /**
     * Stores the received zero impl JSON in memory for the current session and persists it to
     * SharedPreferences so it can be restored on the next app launch.
     *
     * @param response JSON object containing the zero impl parameters.
     */
    public void storeReceivedZeroImplObject(JSONObject response) {
        // A null or empty object is ignored and any previous override is kept.
        if (response != null && response.length() != 0) {
            mZeroImplAnalyzerObject = response;
            TBLSharedPrefUtil.saveZeroImplAnalyzerOverride(mContext, response.toString());
        } else {
            TBLLogger.d(TAG, "Zero impl JSON object from analyzer app is null or empty");
        }
    }
}

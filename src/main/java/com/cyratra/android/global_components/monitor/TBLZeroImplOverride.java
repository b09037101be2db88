/*
 * Holds an optional "zeroImplFeatures" JSON block from a feature configuration, registered under
 * feature key 14 through the superclass constructor. Each call to initFromJSON replaces the stored
 * block. Callers check hasZeroImplFeatures before reading getZeroImplFeaturesJson, which returns
 * null when no usable block was supplied.
 */
package com.cyratra.android.global_components.monitor;

import androidx.annotation.Nullable;

import com.cyratra.android.utils.TBLLogger;

import org.json.JSONObject;

public class TBLZeroImplOverride extends TBLSdkFeature {

    private static final String TAG = TBLZeroImplOverride.class.getSimpleName();

    public static final int KEY = 14;
    private static final String ZERO_IMPL_FEATURES_KEY = "zeroImplFeatures";

    /**
     * Null when the block is absent or empty; otherwise the object found under the key.
     */
    private JSONObject mZeroImplFeaturesJson;

    public TBLZeroImplOverride() {
        super(KEY);
    }

    public JSONObject getZeroImplFeaturesJson() {
        return mZeroImplFeaturesJson;
    }

    public boolean hasZeroImplFeatures() {
        return mZeroImplFeaturesJson != null;
    }

    @Override
    public void initFromJSON(JSONObject jsonObject) {
        @Nullable JSONObject parsedJson = jsonObject.optJSONObject(ZERO_IMPL_FEATURES_KEY);
        // optJSONObject also gives null when the key holds a non-object, and an empty object
        // counts as missing, so {"zeroImplFeatures": {}} leaves hasZeroImplFeatures false.
        if (parsedJson == null || parsedJson.length() == 0) {
            mZeroImplFeaturesJson = null;
            TBLLogger.d(TAG, "initFromJSON | no " + ZERO_IMPL_FEATURES_KEY + " block in analyzer override feature");
            return;
        }

        mZeroImplFeaturesJson = parsedJson;
        TBLLogger.d(TAG, "initFromJSON | received analyzer " + ZERO_IMPL_FEATURES_KEY + " override with " + mZeroImplFeaturesJson.length() + " entr(ies)");
    }
}

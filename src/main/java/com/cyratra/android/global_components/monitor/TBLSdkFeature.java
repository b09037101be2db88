package com.cyratra.android.global_components.monitor;

import org.json.JSONObject;

/**
 * A feature the SDK Monitor app can set, known by its numeric key.
 */
public abstract class TBLSdkFeature {
    private final int mKey;

    public TBLSdkFeature(int key) {
        mKey = key;
    }

    public abstract void initFromJSON(JSONObject jsonObject);
}

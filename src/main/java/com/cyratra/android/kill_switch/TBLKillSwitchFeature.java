package com.cyratra.android.kill_switch;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The feature types the kill switch resolves a status for. Each is also the key of the feature's
 * section in the SDK configuration.
 */
public final class TBLKillSwitchFeature {
    public static final String DEVICE_SIGNALS = "deviceSignals";
    public static final String MOBILE_LOADER_JS_CACHE = "mobileLoaderJsCache";
    public static final String ZERO_IMPL_INTERSTITIAL = "zeroImplInterstitial";
    public static final String ZERO_IMPL_EXPLORE_MORE = "zeroImplExploreMore";

    private static final List<String> ALL_FEATURE_TYPES = Collections.unmodifiableList(Arrays.asList(
            DEVICE_SIGNALS, MOBILE_LOADER_JS_CACHE, ZERO_IMPL_INTERSTITIAL, ZERO_IMPL_EXPLORE_MORE));

    private TBLKillSwitchFeature() {
    }

    @NonNull
    public static List<String> getAllKillSwitchFeatureTypes() {
        return ALL_FEATURE_TYPES;
    }
}

package com.cyratra.android.plugins.meta;

/**
 * Callback to notify when initialization of third party demand source has either succeeded or failed.
 */
public interface TBLDemandInitCallback {
    /**
     * Invoked when third party initialization has completed
     *
     * @param isInitializationSucceed whether initialization has succeed
     */
    void onThirdPartyInitialization(boolean isInitializationSucceed);
}

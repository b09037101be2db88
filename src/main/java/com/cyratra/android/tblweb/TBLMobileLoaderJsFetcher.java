package com.cyratra.android.tblweb;

/**
 * Strategy for fetching the bytes of `mobile-loader.js`. The default implementation is
 * provided by {@link TBLMobileLoaderJsManager}'s companion.
 */
public interface TBLMobileLoaderJsFetcher {

    /**
     * Fetches the bytes of `mobile-loader.js` at the given URL.
     *
     * @param url absolute mobile-loader.js URL
     * @return the downloaded bytes, or `null` on failure
     */
    byte[] fetch(String url);
}

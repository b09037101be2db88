// Stand-in for the Google Mobile Ads SDK's AdManagerAdRequest (com.google.android.gms:play-services-ads, not
// served).
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.AdRequest;

public class AdManagerAdRequest extends AdRequest {
    public static class Builder {
        private final AdManagerAdRequest request = new AdManagerAdRequest();

        public Builder setHttpTimeoutMillis(int millis) {
            request.httpTimeoutMillis = millis;
            return this;
        }

        public Builder setPublisherProvidedId(String id) {
            request.publisherProvidedId = id;
            return this;
        }

        public AdManagerAdRequest build() {
            // Returns the same object on every call, unlike the SDK, which builds a new request
            // each time.
            return request;
        }
    }
}

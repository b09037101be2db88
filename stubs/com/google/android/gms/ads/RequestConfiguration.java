// Stand-in for the Google Mobile Ads SDK's RequestConfiguration (com.google.android.gms:play-services-ads, not
// served).
package com.google.android.gms.ads;

public class RequestConfiguration {
    public Builder toBuilder() {
        return new Builder();
    }

    public static class Builder {
        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}

// Stand-in for the Google Mobile Ads SDK's LoadAdError (com.google.android.gms:play-services-ads, not served).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}

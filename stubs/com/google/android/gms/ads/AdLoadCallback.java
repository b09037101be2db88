// Stand-in for the Google Mobile Ads SDK's AdLoadCallback (com.google.android.gms:play-services-ads, not served).
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}

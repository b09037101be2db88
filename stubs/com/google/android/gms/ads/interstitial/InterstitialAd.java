// Stand-in for the Google Mobile Ads SDK's InterstitialAd (com.google.android.gms:play-services-ads, not served):
// the type only, as the app holds one.
package com.google.android.gms.ads.interstitial;

public abstract class InterstitialAd {
}

// Stand-in for the Google Mobile Ads SDK's AppOpenAd (com.google.android.gms:play-services-ads, not served): an ad
// service; load answers on the main looper, loaded when `fill` is true as it answers and failed ("No fill.") when it
// is false, and keeps the unit ids and requests of each load and the ads answered; show keeps the activity and reports
// the ad shown.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import java.util.ArrayList;
import java.util.List;

public class AppOpenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;
    public static boolean fill = true;
    public static final List<String> loadedUnitIds = new ArrayList<>();
    public static final List<AdRequest> requests = new ArrayList<>();
    public static final List<AppOpenAd> ads = new ArrayList<>();

    public final String adUnitId;
    public Activity shownIn;
    private FullScreenContentCallback fullScreenContentCallback;

    private AppOpenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, int orientation,
                            AppOpenAdLoadCallback callback) {
        loadedUnitIds.add(adUnitId);
        requests.add(request);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) {
                AppOpenAd ad = new AppOpenAd(adUnitId);
                ads.add(ad);
                callback.onAdLoaded(ad);
            }
            else callback.onAdFailedToLoad(new LoadAdError(3, "No fill."));
        });
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public void show(Activity activity) {
        shownIn = activity;
        if (fullScreenContentCallback != null) fullScreenContentCallback.onAdShowedFullScreenContent();
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}

package com.cyratra.android.plugins.meta;

import android.view.View;

/**
 * A unit's view of third-party demand: the plug-in tells it whether an ad loaded, lost the
 * auction, was clicked or became visible.
 */
public interface TBLDemandViewCallback {
    void onAdLoadedFailure(String error);

    void onAdLoadedSuccessfully(View adView);

    void onThirdPartyDemandLostAuction();

    void onAdClicked(String url);

    void onAdVisible();
}

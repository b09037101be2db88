/*
 * Function0 that returns a fixed interstitial unit, so InterstitialViewModelFactory obtains the
 * unit only when it actually creates a view model.
 */
package com.cyratra.android.interstitial;

import com.cyratra.android.TBLClassicInterstitialUnit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class UnitProvider extends Lambda implements Function0 {
    final TBLClassicInterstitialUnit unit;

    UnitProvider(TBLClassicInterstitialUnit unit) {
        super(0);
        this.unit = unit;
    }

    @Override
    public final TBLClassicInterstitialUnit invoke() {
        return unit;
    }
}

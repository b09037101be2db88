/*
 * Holds the parsed settings of one feature; cseg, cooldownMs and debounceMs are null when absent
 * or invalid, and triggers may be empty.
 */
package com.cyratra.android.zeroimplementation

import com.cyratra.android.zeroimplementation.interstitial.TBLInterstitialTrigger

internal data class TBLZeroImplFeatureConfig(
    val placementName: String,
    val mode: String,
    val pageType: String,
    val pageUrl: String,
    val cseg: String?,
    val cooldownMs: Long?,
    val debounceMs: Long?,
    val triggers: List<TBLInterstitialTrigger> = emptyList(),
)

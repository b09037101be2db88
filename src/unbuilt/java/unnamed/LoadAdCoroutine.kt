/*
 * Loads the ad that a NativeAdInfo describes through the loader for its type and publishes the
 * outcome to uiState. Native and banner types use their own repositories. GAM360 uses the mix
 * repository, which can return either a native or a banner ad. Fullscreen types are turned away.
 * On success uiState becomes AdLoaded, and on failure it becomes AdLoadError.
 */
package unnamed

import android.util.Log

internal suspend fun AdViewModel.loadAd(nativeAdInfo: NativeAdInfo) {
    when (nativeAdInfo.type) {
        AdType.NATIVE_CARD, AdType.NATIVE_BANNER -> {
            // Native card and native banner share the native loader, and the item keeps the
            // requested type.
            val result = this.nativeAdLoader.repository.loadNativeAd(nativeAdInfo.adUnitId)
            if (result is OutcomeSuccess) {
                val nativeAd = result.value
                this.uiState.value = AdLoaded(NativeAdItem(nativeAd, nativeAdInfo.type, nativeAdInfo.slot))
            }
            if (result is OutcomeFailure) {
                // Uses a fixed text when the error carries no message. The same pattern appears in
                // each branch.
                val errorText = result.error.message ?: "Native ad Load Failed"
                this.uiState.value = AdLoadError(errorText)
            }
        }
        AdType.BANNER -> {
            // Banner loads also pass the requested sizes, and the item keeps the ad unit id next
            // to the banner.
            val bannerResult = bannerAdLoader.repository.loadBannerAd(nativeAdInfo.adUnitId, nativeAdInfo.adSizes)
            if (bannerResult is OutcomeSuccess) {
                val banner = bannerResult.value
                this.uiState.value = AdLoaded(BannerAdItem(nativeAdInfo.adUnitId, banner, nativeAdInfo.slot))
            }
            if (bannerResult is OutcomeFailure) {
                val errorText = bannerResult.error.message ?: "Banner Load Failed"
                this.uiState.value = AdLoadError(errorText)
            }
        }
        AdType.GAM360 -> {
            // A mix load can yield either kind of ad, so the item is built from the concrete
            // subtype.
            val mixAdResult = this.mixAdLoader.repository.loadMixAd(nativeAdInfo.adUnitId, nativeAdInfo.adSizes)
            if (mixAdResult is OutcomeSuccess) {
                val mixResult = mixAdResult.value
                if (mixResult != null) {
                    when (mixResult) {
                        is MixNativeAd -> {
                            // On this branch type is GAM360, so the native item takes displayType
                            // instead.
                            this.uiState.value = AdLoaded(NativeAdItem(mixResult.ad, nativeAdInfo.displayType, nativeAdInfo.slot))
                        }
                        is MixBannerAd -> {
                            this.uiState.value = AdLoaded(BannerAdItem(nativeAdInfo.adUnitId, mixResult.ad, nativeAdInfo.slot))
                        }
                        else -> {
                            ErrorReporter.unreachable()
                        }
                    }
                } else {
                    // A null or unknown mix result goes to ErrorReporter.unreachable, and uiState
                    // is not set here.
                    ErrorReporter.unreachable()
                }
            }
            if (mixAdResult is OutcomeFailure) {
                val errorText = mixAdResult.error.message ?: "Mix Load Failed"
                this.uiState.value = AdLoadError(errorText)
            }
        }
        // Fullscreen types cannot fill a slot, so they are logged as a warning and surfaced as a
        // load error.
        AdType.INTERSTITIAL, AdType.APP_OPEN, AdType.REWARDED, AdType.REWARDED_INTERSTITIAL -> {
            Logger.log(null, Log.WARN, "AdViewModel", "Fullscreen ad type ${nativeAdInfo.type} is not loadable from a slot: ${nativeAdInfo.adUnitId}")
            this.uiState.value = AdLoadError("Fullscreen ad type ${nativeAdInfo.type} is not loadable from a slot")
        }
        else -> {
            // Any type not matched above is reported as unreachable.
            ErrorReporter.unreachable()
        }
    }
}

/*
 * Keeps the interstitial unit for a screen's view model behind a weak reference, so every method
 * does nothing once the unit is gone or the reference has been cleared. Showing reports DID_SHOW,
 * notifies the listener, and clears both load flags so the unit can be loaded and reported again.
 * The close handlers forward will-dismiss and dismissed to the listener. onCleared detaches the
 * close callback and drops the reference.
 */
package com.cyratra.android.interstitial

import androidx.lifecycle.ViewModel

import com.cyratra.android.TBLClassicInterstitialUnit
import com.cyratra.android.global_components.network.requests.kusto.TBLKustoStatus

import java.lang.ref.WeakReference

class InterstitialViewModel(unit: TBLClassicInterstitialUnit) : ViewModel() {
    private var interstitialUnit: WeakReference<TBLClassicInterstitialUnit>? = WeakReference(unit)

    fun getInterstitialUnit(): TBLClassicInterstitialUnit? = interstitialUnit?.get()

    fun sendDidShowEventAndNotifyListener() {
        getInterstitialUnit()?.run {
            sendEventToKusto(TBLKustoStatus.DID_SHOW)
            interstitialListener.onInterstitialPresented()
            didLoad = false
            isAdLoading = false
        }
    }

    fun doOnACloseButtonClick() {
        getInterstitialUnit()?.interstitialListener?.onInterstitialWillDismiss()
    }

    fun doOnActivityClose() {
        getInterstitialUnit()?.interstitialListener?.onInterstitialDismissed()
    }

    public override fun onCleared() {
        getInterstitialUnit()?.doOnCloseClick = null
        interstitialUnit?.clear()
        interstitialUnit = null
    }
}

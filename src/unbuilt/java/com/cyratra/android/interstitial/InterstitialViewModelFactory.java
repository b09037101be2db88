package com.cyratra.android.interstitial;

import androidx.annotation.NonNull;

import com.cyratra.android.TBLClassicInterstitialUnit;

import unnamed.CoroutineErrors;
import unnamed.Function0;
import unnamed.ViewModel;
import unnamed.ViewModelProviderFactory;

public final class InterstitialViewModelFactory implements ViewModelProviderFactory {
    private final Function0 unitProvider;

    // Constructor to accept the provider lambda
    public InterstitialViewModelFactory(@NonNull Function0 unitProvider) {
        this.unitProvider = unitProvider;
    }

    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom also accepts supertypes of InterstitialViewModel, which then receive an
        // InterstitialViewModel.
        if (modelClass.isAssignableFrom(InterstitialViewModel.class)) {
            // Obtain the TBLClassicInterstitialUnit using the provider
            TBLClassicInterstitialUnit unit = (TBLClassicInterstitialUnit) unitProvider.invoke();
            if (unit != null) {
                @SuppressWarnings("unchecked")
                T t = (T) new InterstitialViewModel(unit);
                return t;
            }
            // A null unit is an illegal state; no view model is built.
            CoroutineErrors.throwIllegalState("Interstitial unit not set");
        } else {
            CoroutineErrors.throwIllegalArgument("Unknown ViewModel class: " + modelClass.getName());
        }

        return null;
    }
}

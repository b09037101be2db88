/*
 * Factory that builds InterstitialViewModel instances from a unit that a Function0 supplies
 * lazily, as InterstitialViewModelProvider does with a UnitProvider. A request for any other class
 * fails with IllegalArgumentException. A provider that returns null fails with
 * IllegalStateException, so no view model is created without a unit.
 */
package com.cyratra.android.interstitial;

import androidx.annotation.NonNull;

import com.cyratra.android.TBLClassicInterstitialUnit;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

public final class InterstitialViewModelFactory implements ViewModelProvider.Factory {
    private final Function0 unitProvider;

    // Constructor to accept the provider lambda
    public InterstitialViewModelFactory(@NonNull Function0 unitProvider) {
        this.unitProvider = unitProvider;
    }

    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom also accepts a request for a supertype such as ViewModel itself, which
        // still receives an InterstitialViewModel.
        if (modelClass.isAssignableFrom(InterstitialViewModel.class)) {
            // Obtain the TBLClassicInterstitialUnit using the provider
            TBLClassicInterstitialUnit unit = (TBLClassicInterstitialUnit) unitProvider.invoke();
            if (unit != null) {
                @SuppressWarnings("unchecked")
                T t = (T) new InterstitialViewModel(unit);
                return t;
            }
            throw new IllegalStateException("Interstitial unit not set");
        } else {
            throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
        }

    }
}

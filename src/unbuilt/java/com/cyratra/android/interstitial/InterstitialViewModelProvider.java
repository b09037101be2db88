package com.cyratra.android.interstitial;

import com.cyratra.android.TBLClassicInterstitialUnit;

import unnamed.ClassRef;
import unnamed.CoroutineErrors;
import unnamed.CreationExtras;
import unnamed.CreationExtrasDefaults;
import unnamed.KeyedViewModelProvider;
import unnamed.ReflectionHelper;
import unnamed.ViewModelStore;
import unnamed.ViewModelStoreOwner;

/**
 * Process-wide holder with one static store and owner, tied to no activity, so the view model
 * outlives the gap between the caller creating it and InterstitialActivity reading it.
 */
public final class InterstitialViewModelProvider {
    public static final InterstitialViewModelProvider INSTANCE = new InterstitialViewModelProvider();
    private static final ViewModelStore viewModelStore = new ViewModelStore();
    private static final ViewModelStoreOwner viewModelStoreOwner = new ViewModelStoreOwner() {
        private final ViewModelStore viewModelStore;
        {
            this.viewModelStore = InterstitialViewModelProvider.viewModelStore;
        }

        @Override
        public ViewModelStore getViewModelStore() {
            return viewModelStore;
        }
    };

    private static InterstitialViewModel viewModel;

    private InterstitialViewModelProvider() {
    }

    public final void clear() {
        // Clears both the static reference and the store, so nothing from the previous show is
        // kept.
        viewModel = null;
        viewModelStore.clear();
    }

    public final InterstitialViewModel createViewModel(final TBLClassicInterstitialUnit unit) {
        KeyedViewModelProvider provider;
        InterstitialViewModelFactory factory = new InterstitialViewModelFactory(new UnitProvider(unit));
        ViewModelStoreOwner owner = viewModelStoreOwner;
        ViewModelStore viewModelStore = owner.getViewModelStore();
        CreationExtras defaultArgs = CreationExtrasDefaults.forOwner(owner);
        provider = new KeyedViewModelProvider(viewModelStore, factory, defaultArgs);

        ClassRef modelClass = ReflectionHelper.getOrCreateKotlinClass(InterstitialViewModel.class);

        String canonicalName = modelClass.getQualifiedName();
        if (canonicalName != null) {
            // Mirrors the default ViewModelProvider key, e.g.
            // "androidx.lifecycle.ViewModelProvider.DefaultKey:com.cyratra.android.interstitial.InterstitialViewModel".
            String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName);
            // Also kept in the static field so getViewModel() can return it without going through
            // the store.
            return viewModel = (InterstitialViewModel) provider.getViewModel(modelClass, key);
        } else {
            CoroutineErrors.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
            return null;
        }
    }

    /**
     * Null before createViewModel and after clear().
     */
    public final InterstitialViewModel getViewModel() {
        return viewModel;
    }
}

/*
 * Process-wide holder for the single InterstitialViewModel shared between the code that prepares
 * an interstitial and InterstitialActivity. createViewModel fetches or builds the model from a
 * static ViewModelStore through InterstitialViewModelFactory and keeps it in a static field, which
 * getViewModel returns; clear empties both. Because the store key depends only on the class name,
 * a second createViewModel before clear returns the existing model with its original unit.
 */
package com.cyratra.android.interstitial;

import com.cyratra.android.TBLClassicInterstitialUnit;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class InterstitialViewModelProvider {
    public static final InterstitialViewModelProvider INSTANCE = new InterstitialViewModelProvider();
    private static final ViewModelStore viewModelStore = new ViewModelStore();
    /**
     * A hand-made owner over the static store, so the view model lives independently of any
     * activity instead of being tied to one.
     */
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
        viewModel = null;
        viewModelStore.clear();
    }

    public final InterstitialViewModel createViewModel(final TBLClassicInterstitialUnit unit) {
        InterstitialViewModelFactory factory = new InterstitialViewModelFactory(new UnitProvider(unit));
        ViewModelStoreOwner owner = viewModelStoreOwner;
        ViewModelStore viewModelStore = owner.getViewModelStore();
        // The anonymous owner implements only ViewModelStoreOwner, so this always yields the empty
        // extras.
        CreationExtras defaultArgs = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        ViewModelProvider provider = new ViewModelProvider(viewModelStore, factory, defaultArgs);

        KClass<InterstitialViewModel> modelClass = Reflection.getOrCreateKotlinClass(InterstitialViewModel.class);

        String canonicalName = modelClass.getQualifiedName();
        if (canonicalName != null) {
            // Mirrors the default ViewModelProvider key, e.g.
            // "androidx.lifecycle.ViewModelProvider.DefaultKey:com.cyratra.android.interstitial.InterstitialViewModel".
            String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName);
            // The assignment is what getViewModel later returns. The factory runs only when this
            // key is not yet in the store.
            return viewModel = provider.get(key, modelClass);
        } else {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
    }

    public final InterstitialViewModel getViewModel() {
        return viewModel;
    }
}

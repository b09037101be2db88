package com.cyratra.android;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.cyratra.android.interstitial.InterstitialActivity;
import com.cyratra.android.interstitial.InterstitialViewModelProvider;
import com.cyratra.android.listeners.TBLClassicBannerListener;
import com.cyratra.android.listeners.TBLClassicDeeperDiveListener;
import com.cyratra.android.listeners.TBLClassicInterstitialListener;
import com.cyratra.android.listeners.TBLExploreMoreClassicListener;

import com.cyratra.android.plugins.TBLExternalPluginLoader;
import com.cyratra.android.tblweb.TBLMobileLoaderJsManager;
import com.cyratra.android.utils.TBLLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

/**
 * A page of the publisher's app (its URL and type), from which the units shown on it are built.
 * Its units share one fetch manager.
 */
public class TBLClassicPage {
    private static final String TAG = TBLClassicPage.class.getSimpleName();
    private final TBLImpl tblImpl;
    private final String pageUrl;
    private final String pageType;
    private final TBLClassicFetchManager fetchManager;
    private final List<TBLClassicUnit> units = new ArrayList<>();
    private TBLClassicInterstitialUnit interstitialUnit;

    TBLClassicPage(TBLImpl tblImpl, String pageUrl, String pageType) {
        this.tblImpl = tblImpl;
        this.pageUrl = pageUrl;
        this.pageType = pageType;
        this.fetchManager = new TBLClassicFetchManager(tblImpl.getNetworkManager());
    }

    private <T extends TBLClassicUnit> T addUnit(T unit, String mode) {
        unit.setMode(mode).setPageUrl(pageUrl).setPageType(pageType);
        units.add(unit);
        return unit;
    }

    /**
     * A 320x50 banner for the placement; it shows nothing until fetchContent.
     */
    public TBLClassicUnit buildBanner(Context context, String placement, String mode, TBLClassicBannerListener listener) {
        TBLClassicUnit banner = new TBLClassicBannerUnit(context, tblImpl.getNetworkManager(), tblImpl.loadAndGetConfigManager(), null);
        return addUnit(banner.setPlacement(placement).setTBLClassicListener(listener), mode);
    }

    private TBLExternalPluginLoader pluginLoader() {
        TBLExternalPluginLoader loader = tblImpl.getExternalPluginLoader();
        return loader != null ? loader : new TBLExternalPluginLoader(tblImpl.loadAndGetConfigManager());
    }

    private TBLMobileLoaderJsManager mobileLoaderJsManager() {
        TBLMobileLoaderJsManager manager = tblImpl.getMobileLoaderJsManager();
        return manager != null ? manager : new TBLMobileLoaderJsManager(tblImpl.loadAndGetConfigManager());
    }

    /**
     * The Deeper Dive unit for the placement: a question box whose questions open the Deeper Dive
     * sheet over the activity.
     */
    public TBLClassicDeeperDiveUnit buildDeeperDive(FragmentActivity activity, String placement, String mode,
                                                    TBLClassicDeeperDiveListener listener) {
        TBLClassicDeeperDiveUnit unit = new TBLClassicDeeperDiveUnit(activity, fetchManager, listener, tblImpl.getNetworkManager(),
                tblImpl.loadAndGetConfigManager(), tblImpl.getPublisherInfo(), tblImpl.getAdvertisingIdInfo(),
                tblImpl.getMonitorHelper(), tblImpl.getSessionHolder(), tblImpl.getWebViewPreloader(), pluginLoader(),
                activity.getSupportFragmentManager(), tblImpl.getEventsManager(), false, false, mobileLoaderJsManager(),
                tblImpl.getDeviceSignalCollector());
        unit.setPlacement(placement);
        return addUnit(unit, mode);
    }

    /**
     * Sets up the page's interstitial for the placement (customSegment goes with its fetch);
     * loadInterstitial fetches it, showInterstitial shows it full screen once loaded.
     */
    public void initInterstitial(String placement, String mode, String customSegment, TBLClassicInterstitialListener listener) {
        interstitialUnit = new TBLClassicInterstitialUnit(tblImpl.getApplicationContext(), fetchManager, listener,
                tblImpl.getNetworkManager(), tblImpl.loadAndGetConfigManager(), tblImpl.getPublisherInfo(),
                tblImpl.getAdvertisingIdInfo(), tblImpl.getMonitorHelper(), tblImpl.getSessionHolder(),
                tblImpl.getWebViewPreloader(), pluginLoader(), placement, tblImpl.getEventsManager(),
                mobileLoaderJsManager(), tblImpl.getDeviceSignalCollector());
        if (customSegment != null && !customSegment.isEmpty()) {
            HashMap<String, String> extraProperties = new HashMap<>();
            extraProperties.put("cseg", customSegment);
            interstitialUnit.setUnitExtraProperties(extraProperties);
        }
        addUnit(interstitialUnit, mode);
    }

    public void loadInterstitial() {
        if (interstitialUnit == null) {
            TBLLogger.e(TAG, "loadInterstitial: initInterstitial was not called");
            return;
        }
        interstitialUnit.setAdLoading(true);
        interstitialUnit.fetchContent();
    }

    /**
     * Opens InterstitialActivity with the loaded interstitial; one not loaded (yet) is not shown.
     */
    public void showInterstitial() {
        if (interstitialUnit == null || !interstitialUnit.getDidLoad()) {
            TBLLogger.e(TAG, "showInterstitial: no interstitial loaded");
            return;
        }
        InterstitialViewModelProvider.INSTANCE.createViewModel(interstitialUnit);
        Context context = tblImpl.getApplicationContext();
        context.startActivity(new Intent(context, InterstitialActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Fetches the placement's Explore More content and opens it in its sheet over the activity.
     */
    public void showExploreMore(FragmentActivity activity, String placement, String mode, TBLExploreMoreClassicListener listener) {
        addUnit(new TBLClassicExploreMoreUnit(activity, fetchManager, listener, tblImpl.getNetworkManager(),
                tblImpl.loadAndGetConfigManager(), tblImpl.getPublisherInfo(), placement,
                activity.getSupportFragmentManager()), mode).fetchContent();
    }

    /**
     * Adds the Explore More button to the container; a tap opens Explore More for the placement.
     */
    public TBLExploreMoreCTAButton addExploreMoreButton(FragmentActivity activity, ViewGroup container, String placement,
                                                       String mode, TBLExploreMoreClassicListener listener) {
        TBLExploreMoreCTAButton button = new TBLExploreMoreCTAButton(activity, () -> {
            showExploreMore(activity, placement, mode, listener);
            return Unit.INSTANCE;
        });
        container.addView(button);
        return button;
    }

    /**
     * Drops the content of every unit built from this page.
     */
    public void clearAllWidgets() {
        for (TBLClassicUnit unit : units) {
            unit.reset();
        }
        units.clear();
    }
}

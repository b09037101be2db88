package com.cyratra.android;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.cyratra.android.listeners.TBLClassicBannerListener;
import com.cyratra.android.listeners.TBLExploreMoreClassicListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * A page of the publisher's app (its URL and type), from which the units shown on it are built.
 * Its units share one fetch manager.
 */
public class TBLClassicPage {
    private final TBLImpl tblImpl;
    private final String pageUrl;
    private final String pageType;
    private final TBLClassicFetchManager fetchManager;
    private final List<TBLClassicUnit> units = new ArrayList<>();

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

/*
 * Adapts a classic unit to the Explore More flow. The constructor tags its requests with
 * isExploreMore and a fixed container id. A successful load shows the sheet once and tells the
 * listener it opened, and a failed load passes the reason on.
 */
package com.cyratra.android;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.cyratra.android.explore_more.ExploreMoreBottomSheetDialogFragment;
import com.cyratra.android.global_components.configuration.TBLConfigManager;
import com.cyratra.android.global_components.network.TBLNetworkManager;
import com.cyratra.android.listeners.TBLExploreMoreClassicListener;

import java.util.HashMap;

import kotlin.Unit;

/**
 * The Explore More unit: once its content has loaded it opens in the Explore More sheet; the
 * listener hears the sheet open and close, or why the content did not load.
 */
public class TBLClassicExploreMoreUnit extends TBLClassicUnit {
    /**
     * Fragment tag used both to show the sheet and to find one that is already showing.
     */
    static final String SHEET_TAG = "explore_more_bottom_sheet";

    private final TBLExploreMoreClassicListener exploreMoreListener;
    private final FragmentManager fragmentManager;

    public TBLClassicExploreMoreUnit(Context context, TBLClassicFetchManager fetchManager, TBLExploreMoreClassicListener listener,
                                     TBLNetworkManager networkManager, TBLConfigManager configManager,
                                     TBLPublisherInfo publisherInfo, String placement, FragmentManager fragmentManager) {
        super(context, fetchManager, listener, networkManager, configManager, publisherInfo, false, placement);
        this.exploreMoreListener = listener;
        this.fragmentManager = fragmentManager;
        HashMap<String, String> extraProperties = new HashMap<>();
        extraProperties.put("isExploreMore", "true");
        setUnitExtraProperties(extraProperties);
        setContainerIdForUnit("explore-more-container");
    }

    @Override
    public void dispatchLoadSuccessful() {
        super.dispatchLoadSuccessful();
        // Skips a second sheet if one is already shown. It also skips showing once state is saved,
        // because committing a fragment transaction at that point would throw.
        if (fragmentManager.findFragmentByTag(SHEET_TAG) != null || fragmentManager.isStateSaved()) {
            return;
        }
        // The close callback is a Kotlin Function0, so it must return Unit.INSTANCE.
        ExploreMoreBottomSheetDialogFragment.newInstance(this, () -> {
            exploreMoreListener.exploreMoreDidClose();
            return Unit.INSTANCE;
        }).show(fragmentManager, SHEET_TAG);
        exploreMoreListener.exploreMoreDidOpen();
    }

    @Override
    public void dispatchLoadFailed(String reason) {
        super.dispatchLoadFailed(reason);
        // A null reason is replaced so the listener always gets text.
        exploreMoreListener.exploreMoreDidReceiveError(reason != null ? reason : "Unknown load failure error");
    }
}

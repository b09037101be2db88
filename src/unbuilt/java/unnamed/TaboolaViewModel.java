/*
 * Keeps TBLClassicComposeUnit views in units, alongside a placements map and click, impression and
 * error state caches, all obtained or filled by callers. onCleared destroys every unit, then
 * empties all maps and caches. destroyUnit is static, so callers can also destroy a single unit
 * outside onCleared.
 */
package unnamed;

import android.util.Log;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.cyratra.android.TBLClassicComposeUnit;

import java.util.Collection;
import java.util.LinkedHashMap;

/**
 * TaboolaViewModel manages the Taboola SDK lifecycle.
 */
public final class TaboolaViewModel extends BaseViewModel {
    public final CacheProvider repository;
    public final StateMap clickCache;
    public final StateMap impressionCache;
    public final StateMap errorCache;
    public final LinkedHashMap placements;
    public final LinkedHashMap units;

    public TaboolaViewModel(CacheProvider cacheProvider) {
        this.repository = cacheProvider;
        this.units = new LinkedHashMap<>();
        this.placements = new LinkedHashMap<>();
        this.clickCache = new StateMap();
        this.impressionCache = new StateMap();
        this.errorCache = new StateMap();
    }

    @Override
    public final void onCleared() {
        // Units are destroyed before the maps are cleared, because clearing first would lose the
        // references needed to detach them.
        for (TBLClassicComposeUnit unit : (Collection<TBLClassicComposeUnit>) this.units.values()) {
            TaboolaViewModel.destroyUnit(unit);
        }
        this.units.clear();
        this.placements.clear();
        this.clickCache.clear();
        this.impressionCache.clear();
        this.errorCache.clear();
    }

    /**
     * Removes the unit from its ViewGroup parent, then calls onDestroy. Any exception is logged at
     * ERROR and swallowed, so one failing unit does not stop onCleared from destroying the rest.
     */
    public static void destroyUnit(TBLClassicComposeUnit tBLClassicComposeUnit) {
        try {
            ViewParent viewParent = tBLClassicComposeUnit.getParent();
            ViewGroup viewGroup = null;
            // When there is no parent or it is not a ViewGroup, removal is skipped, but onDestroy
            // still runs.
            if (viewParent instanceof ViewGroup) {
                viewGroup = (ViewGroup) viewParent;
            }
            if (viewGroup != null) {
                viewGroup.removeView(tBLClassicComposeUnit);
            }
            tBLClassicComposeUnit.onDestroy();
        } catch (Exception exception) {
            AppLogger.log(exception, Log.ERROR, "TaboolaViewModel", "Error destroying Taboola unit");
        }
    }
}

/*
 * Turns the "feat_ad_unit_configs" remote string into the app's AdUnitConfigs. fetchValue decodes
 * the string as JSON into RemoteAdUnitConfigs, falling back to an empty instance when the string
 * is empty, and defaultValue supplies that same empty instance. buildAdUnitConfigs reads the
 * current value through the inherited getValue and maps each remote entry, in order, into one
 * AdUnitConfig. The useSecondaryId flag is fixed at construction and picks which extra-config
 * field fills the fourth AdUnitConfig argument.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class AdUnitConfigFeature extends BaseRemoteConfig implements CacheProvider {

    public final JsonSerializer json;
    public final boolean useSecondaryId;

    public AdUnitConfigFeature(ConfigSource configProvider, JsonSerializer json, boolean useSecondaryId) {
        super(configProvider, "feat_ad_unit_configs");
        this.json = json;
        this.useSecondaryId = useSecondaryId;
    }

    @Override
    public final Object defaultValue() {
        return new RemoteAdUnitConfigs();
    }

    @Override
    public final Object fetchValue() {
        String jsonString = configSource.getString("feat_ad_unit_configs");
        if (StringUtils.isEmpty(jsonString)) {
            return new RemoteAdUnitConfigs();
        }
        return json.decode(RemoteAdUnitConfigs.Companion.serializer(), jsonString);
    }

    public final AdUnitConfigs buildAdUnitConfigs() {
        RemoteAdUnitConfigs remoteConfigs = (RemoteAdUnitConfigs) getValue();

        // Missing settings turn off both refresh flags.
        AdSettings settings = remoteConfigs.settings != null
                ? new AdSettings(remoteConfigs.settings.refreshAdsOnTabSwitch, remoteConfigs.settings.refreshAdsOnScroll)
                : new AdSettings(false, false);
        Iterable remoteAdUnitConfigs = remoteConfigs.adUnitConfigs;
        List<AdUnitConfig> adUnitConfigs = new ArrayList<>(CollectionHelpers.sizeOrDefault(remoteAdUnitConfigs, 10));
        for (RemoteAdUnitConfig remoteAdUnitConfig : (Iterable<RemoteAdUnitConfig>) remoteAdUnitConfigs) {
            NativeAdType adType = NativeAdType.UNKNOWN;
            // Matching lowercases under Locale.ROOT, so "Banner" and "BANNER" both give BANNER,
            // and any unlisted string leaves the type UNKNOWN.
            switch (remoteAdUnitConfig.adType.toLowerCase(Locale.ROOT)) {
                case "banner": adType = NativeAdType.BANNER; break;
                case "gam360": adType = NativeAdType.GAM360; break;
                case "card": adType = NativeAdType.CARD; break;
                case "popup": adType = NativeAdType.POPUP; break;
                case "interstitial": adType = NativeAdType.INTERSTITIAL; break;
            }
            RemoteExtras extras = remoteAdUnitConfig.extras;
            String extraAdType = (extras != null && extras.adType != null) ? extras.adType.toLowerCase(Locale.ROOT) : null;
            // Only an extras ad type of "banner" gives BANNER. "card", any other value, missing
            // extras and a missing extras.adType all give CARD.
            NativeAdType dynamicPlacementMode = Checks.areEqual(extraAdType, "card") ? NativeAdType.CARD :
                    (Checks.areEqual(extraAdType, "banner") ? NativeAdType.BANNER : NativeAdType.CARD);
            List<String> idList = null;
            switch (adType) {
                case GAM360:
                    if (extras != null && extras.adUnitIds != null) {
                        // Only GAM360 reads extras.adUnitIds. The string is split on commas and
                        // each piece is trimmed, so "a, b" becomes [a, b].
                        Iterable parts = StringUtils.split(extras.adUnitIds, new String[]{","}, 6);
                        idList = new ArrayList<>(CollectionHelpers.sizeOrDefault(parts, 10));
                        for (String idStr : (Iterable<String>) parts) {
                            idList.add(StringUtils.trim(idStr).toString());
                        }
                    }
                    if (idList == null) {
                        // GAM360 without adUnitIds, and every other ad type, get the shared
                        // EmptyItems list.
                        idList = EmptyItems.INSTANCE;
                    }
                    break;
                default: idList = EmptyItems.INSTANCE;
            }
            RemoteExtraConfig extraConfig = remoteAdUnitConfig.extraConfig;
            Iterable itemRatios = remoteAdUnitConfig.itemRatios;
            List<AdItem> items = new ArrayList<>(CollectionHelpers.sizeOrDefault(itemRatios, 10));
            for (RemoteItemRatio ratio : (Iterable<RemoteItemRatio>) itemRatios) {
                items.add(new AdItem(ratio.width, ratio.height, ratio.mediaRatio));
            }
            // The fourth argument is extraConfig.supportedSDKVersion when useSecondaryId is set
            // and maxSupportedImpressions otherwise. It is null whenever extraConfig is absent.
            adUnitConfigs.add(new AdUnitConfig(remoteAdUnitConfig.name,
                    adType,
                    dynamicPlacementMode,
                    this.useSecondaryId ?
                            (extraConfig != null ? extraConfig.supportedSDKVersion : null) :
                            (extraConfig != null ? extraConfig.maxSupportedImpressions : null),
                    idList,
                    items
            ));
        }
        return new AdUnitConfigs(settings, adUnitConfigs);
    }
}

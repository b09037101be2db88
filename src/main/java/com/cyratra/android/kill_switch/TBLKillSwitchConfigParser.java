/*
 * Turns one feature's section of the configuration JSON into a TBLKillSwitchConfiguration.
 * parseFromConfigRoot picks the object stored under the feature name, parseFromFeatureSection
 * walks its "ks" array, and parseSpecificVersions reads the per-version list inside each entry. A
 * malformed feature section or "ks" array yields null. A bad "all" value or a bad per-version item
 * is logged and dropped, and the rest still counts. The parser keeps no state between calls, so
 * one instance can serve every feature.
 */
package com.cyratra.android.kill_switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyratra.android.utils.TBLLogger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parses feature kill switch settings from the SDK configuration data.
 * Converts raw JSON into configuration objects the SDK can evaluate.
 */
public final class TBLKillSwitchConfigParser {

    private static final String KILL_SWITCH_KEY = "ks";
    private static final String ALL_KEY = "all";
    private static final String SPECIFIC_KEY = "specific";
    private static final String VERSION_KEY = "version";
    private static final String STATUS_KEY = "status";
    private static final String TAG = "TBLKillSwitchConfigParser";

    @Nullable
    private TBLKillSwitchConfiguration parseFromFeatureSection(@NonNull JSONObject featureJson, @NonNull String feature) {
        // opt returns null when "ks" is absent, so a missing key and a non-array value both end
        // here with null.
        Object ksRaw = featureJson.opt(KILL_SWITCH_KEY);
        if (!(ksRaw instanceof JSONArray)) {
            TBLLogger.d(TAG, "KillSwitch | feature=" + feature + " | invalid `ks` section");
            return null;
        }
        JSONArray ksEntries = (JSONArray) ksRaw;
        Integer allStatus = null;
        List<TBLKillSwitchSpecificVersion> specific = new ArrayList<>();

        // Entries are read in order, and an entry with neither key adds nothing. Example:
        // [{"all":0},{"specific":[{"version":"v","status":1}]}] gives allStatus 0 and one
        // override. An empty array gives a configuration with null allStatus and an empty list.
        for (int i = 0; i < ksEntries.length(); i++) {
            Object entry = ksEntries.opt(i);
            if (!(entry instanceof JSONObject)) {
                TBLLogger.d(TAG, "KillSwitch | feature=" + feature + " | invalid `ks` entry at index=" + i);
                // One entry that isn't an object discards the whole feature, not just that entry.
                return null;
            }
            JSONObject item = ( JSONObject ) entry;
            // When several entries carry "all", the last Integer one wins. A decimal such as 1.5
            // is not an Integer, so it is logged and the earlier value stays.
            if (item.has(ALL_KEY)) {
                Object allValue = item.opt(ALL_KEY);
                if (allValue instanceof Integer) {
                    allStatus = ( Integer ) allValue;
                }
                else {
                    TBLLogger.d(TAG, "KillSwitch | feature=" + feature + " | invalid `all` status type");
                }
            }
            if (item.has(SPECIFIC_KEY)) {
                // Overrides from every entry are appended into one list, duplicates included.
                specific.addAll(parseSpecificVersions(item, feature));
            }
        }
        return new TBLKillSwitchConfiguration(allStatus, specific);
    }

    @NonNull
    private List<TBLKillSwitchSpecificVersion> parseSpecificVersions(@NonNull JSONObject ksEntry, @NonNull String feature) {
        Object specificRaw = ksEntry.opt(SPECIFIC_KEY);
        // A missing or non-array "specific" returns an empty list without logging.
        if (!(specificRaw instanceof JSONArray)) {
            return new ArrayList<>();
        }
        JSONArray specificEntries = (JSONArray) specificRaw;
        List<TBLKillSwitchSpecificVersion> items = new ArrayList<>();
        for (int i = 0; i < specificEntries.length(); i++) {
            try {
                // getJSONObject, getString and getInt throw when the item isn't an object or lacks
                // a convertible value, and the catch skips just that item.
                JSONObject item = specificEntries.getJSONObject(i);
                items.add(new TBLKillSwitchSpecificVersion(item.getString(VERSION_KEY), item.getInt(STATUS_KEY)));
            }
            catch (Exception e) {
                TBLLogger.e(TAG, "KillSwitch | feature=" + feature + " | failed parsing `specific` entry at index=" + i + " | " + e.getMessage());
            }
        }
        return items;
    }

    @Nullable
    public TBLKillSwitchConfiguration parseFromConfigRoot(@NonNull JSONObject configJson, @NonNull String featureKey) {
        Object featureRaw = configJson.opt(featureKey);
        if (!(featureRaw instanceof JSONObject)) {
            TBLLogger.d(TAG, "KillSwitch | feature=" + featureKey + " | missing or invalid feature section");
            return null;
        }
        return parseFromFeatureSection(( JSONObject ) featureRaw, featureKey);
    }
}

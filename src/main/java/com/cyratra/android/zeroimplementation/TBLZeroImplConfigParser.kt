/*
 * Turns one entry of a JSON features object into a TBLZeroImplFeatureConfig, or null when the
 * entry is absent or lacks a required string. parseFromFeaturesRoot reads and trims the four
 * required fields, then passes the triggers array to parseTriggers, which hands each object to
 * parseTrigger and, for page events, to parsePageEvent. Cooldown and debounce are converted to
 * milliseconds separately. A bad trigger is dropped on its own instead of failing the whole
 * config. Every problem goes through reportFailure, and the injected network manager is the only
 * state.
 */
package com.cyratra.android.zeroimplementation

import com.cyratra.android.global_components.network.TBLNetworkManager
import com.cyratra.android.global_components.network.requests.kusto.TBLZeroImplementationKustoReport
import com.cyratra.android.utils.TBLLogger
import com.cyratra.android.zeroimplementation.interstitial.TBLInterstitialTrigger
import org.json.JSONArray
import org.json.JSONObject
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit

internal class TBLZeroImplConfigParser(private val networkManager: TBLNetworkManager) {

    private companion object {
        val TAG = "TBLZeroImplConfigParser"

        const val TRIGGERS_KEY = "triggers"
        const val TYPE_KEY = "type"
        const val PLACEMENT_NAME_KEY = "placementName"
        const val MODE_KEY = "mode"
        const val PAGE_TYPE_KEY = "pageType"
        const val PAGE_URL_KEY = "pageUrl"
        const val CSEG_KEY = "cseg"
        const val COOLDOWN_KEY = "cooldown"
        const val DEBOUNCE_KEY = "debounce"

        const val EVENT_TYPE_KEY = "eventType"
        const val EVENT_TYPE_CREATED = "ActOrFra_created"
        const val EVENT_TYPE_DESTROYED = "ActOrFra_destroy"
        const val EVENT_TYPE_BOTH = "ActOrFra_both"
        const val NUMBER_OF_EVENTS_KEY = "numberOfEvents"

        const val ERROR_TRIGGERS_LIST_EMPTY = "no valid triggers"
        const val ERROR_TRIGGER_NOT_JSON_OBJECT = "trigger entry is not a JSON object"
        const val ERROR_UNKNOWN_TYPE_PREFIX = "unknown trigger type "
        const val ERROR_INVALID_EVENT_TYPE_PREFIX = "invalid eventType "
        const val ERROR_NUMBER_OF_EVENTS = "missing, non-numeric or non-positive `numberOfEvents` field"
    }

    /**
     * A missing key entry returns null with only a debug log, but missing required fields are
     * reported. reportEmptyTriggersList only decides whether an absent or empty triggers array is
     * reported; the config is returned with an empty list either way.
     */
    fun parseFromFeaturesRoot(root: JSONObject, key: String, reportEmptyTriggersList: Boolean = false): TBLZeroImplFeatureConfig? {
        val feat = root.optJSONObject(key) ?: run {
            TBLLogger.d(TAG, "[ZeroImpl] no $key entry")
            return null
        }
        val placementName = feat.optString(PLACEMENT_NAME_KEY, "").trim()
        val mode = feat.optString(MODE_KEY, "").trim()
        val pageType = feat.optString(PAGE_TYPE_KEY, "").trim()
        val pageUrl = feat.optString(PAGE_URL_KEY, "").trim()

        // Because of the trims above, a field holding only whitespace counts as missing.
        if (placementName.isEmpty() || mode.isEmpty() || pageType.isEmpty() || pageUrl.isEmpty()) {
            reportFailure(key, "missing required field(s): placement = $placementName, mode = $mode, pageType = $pageType, pageUrl = $pageUrl")
            return null
        }

        val triggers = parseTriggers(key, reportEmptyTriggersList, feat.optJSONArray(TRIGGERS_KEY))
        // A blank cseg becomes null rather than an empty string.
        val cseg = feat.optString(CSEG_KEY, "").trim().ifEmpty { null }
        val cooldownMs = parseCooldownMs(feat)
        val debounceMs = parseDebounceMs(feat)

        TBLLogger.d(TAG, "[ZeroImpl] $key feature config resolved (cooldownMs=$cooldownMs, debounceMs=$debounceMs, triggers=${triggers.size})")
        return TBLZeroImplFeatureConfig(placementName, mode, pageType, pageUrl, cseg, cooldownMs, debounceMs, triggers)
    }

    /**
     * Cooldown is given in minutes, so 1.5 becomes 90000 ms. Absent or non-numeric values read as
     * NaN, and they give null, as do zero and negative values.
     */
    private fun parseCooldownMs(obj: JSONObject): Long? {
        val minutes = obj.optDouble(COOLDOWN_KEY, Double.NaN)
        if (minutes.isNaN() || minutes <= 0) {
            return null
        }
        return minutes.minutes.toLong(DurationUnit.MILLISECONDS)
    }

    /**
     * Debounce is given in seconds, so 2.5 becomes 2500 ms. Unlike cooldown, zero is accepted and
     * yields 0 ms.
     */
    private fun parseDebounceMs(obj: JSONObject): Long? {
        val seconds = obj.optDouble(DEBOUNCE_KEY, Double.NaN)
        if (seconds.isNaN() || seconds < 0) {
            return null
        }
        return seconds.seconds.toLong(DurationUnit.MILLISECONDS)
    }

    private fun parseTriggers(key: String, reportEmptyTriggersList: Boolean, triggersArr: JSONArray?): List<TBLInterstitialTrigger> {
        if (triggersArr == null || triggersArr.length() == 0) {
            if (reportEmptyTriggersList) {
                reportFailure(key, ERROR_TRIGGERS_LIST_EMPTY)
            }
            return emptyList()
        }
        // Non-object entries and invalid triggers are skipped and reported one by one. The result
        // can end up shorter than the array, or even empty, without ERROR_TRIGGERS_LIST_EMPTY
        // being reported.
        return buildList(triggersArr.length()) {
            for (i in 0 until triggersArr.length()) {
                val entry = triggersArr.optJSONObject(i)
                if (entry == null) {
                    reportFailure(key, ERROR_TRIGGER_NOT_JSON_OBJECT)
                    continue
                }
                parseTrigger(key, entry)?.let { add(it) }
            }
        }
    }

    private fun parseTrigger(key: String, obj: JSONObject): TBLInterstitialTrigger? {
        // Type names are matched exactly after trimming, so case differences fall to the
        // unknown-type branch.
        val type = obj.optString(TYPE_KEY, "").trim()
        return when (type) {
            "onBackToForeground" -> TBLInterstitialTrigger.BackToForeground
            "onPageEvent" -> parsePageEvent(key, obj)
            else -> {
                reportFailure(key, ERROR_UNKNOWN_TYPE_PREFIX + "'$type'")
                null
            }
        }
    }

    private fun parsePageEvent(key: String, obj: JSONObject): TBLInterstitialTrigger.PageEvent? {
        // The else branch reports and yields null, and the trailing elvis then returns null from
        // the whole method.
        val eventType = when (obj.optString(EVENT_TYPE_KEY, "").trim()) {
            EVENT_TYPE_CREATED -> TBLInterstitialTrigger.PageEventType.CREATED
            EVENT_TYPE_DESTROYED -> TBLInterstitialTrigger.PageEventType.DESTROYED
            EVENT_TYPE_BOTH -> TBLInterstitialTrigger.PageEventType.BOTH
            else -> {
                reportFailure(key, ERROR_INVALID_EVENT_TYPE_PREFIX + "'${obj.optString(EVENT_TYPE_KEY, "").trim()}'")
                null
            }
        } ?: return null
        // The default of 0 sends missing or non-numeric values to the rejection branch. org.json
        // truncates fractional numbers, so 0.5 becomes 0 and is rejected.
        val numberOfEvents = obj.optInt(NUMBER_OF_EVENTS_KEY, 0)
        if (numberOfEvents <= 0) {
            reportFailure(key, ERROR_NUMBER_OF_EVENTS)
            return null
        }
        return TBLInterstitialTrigger.PageEvent(eventType, numberOfEvents)
    }

    /**
     * Each call both logs a warning and sends a Kusto event, e.g. "interstitial failed with error
     * - no valid triggers".
     */
    private fun reportFailure(key: String, message: String) {
        TBLLogger.w(TAG, "[ZeroImpl] $key: $message, skipping")
        networkManager.getKustoHandler().sendEventToKusto(TBLZeroImplementationKustoReport("$key failed with error - $message"), null)
    }
}

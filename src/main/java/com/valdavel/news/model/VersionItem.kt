/*
 * Holds app version settings: current and limit version strings, release notes, social links, ad
 * settings and a refresh interval, all nullable.
 */
package com.valdavel.news.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Kotlinx serialization ignores Gson's SerializedName, so under kotlinx the Kotlin property names
 * become the keys; the counts and minutes stay strings that callers must parse.
 */
@Serializable
data class VersionItem(
    @SerializedName("version")
    var version: String? = null,
    @SerializedName("limitversion")
    var limitversion: String? = null,
    @SerializedName("releasenote")
    var releasenote: String? = null,
    @SerializedName("fb_app_link")
    var fbAppLink: String? = null,
    @SerializedName("fb_link")
    var fbLink: String? = null,
    @SerializedName("youtube_app_link")
    var youtubeAppLink: String? = null,
    @SerializedName("youtube_link")
    var youtubeLink: String? = null,
    @SerializedName("line_app_link")
    var lineAppLink: String? = null,
    @SerializedName("line_link")
    var lineLink: String? = null,
    @SerializedName("line_link2")
    var lineLink2: String? = null,
    @SerializedName("admob_interstitial_id_android")
    var admobInterstitialId: String? = null,
    @SerializedName("admob_interstitial_count")
    var admobInterstitialCount: String? = null,
    @SerializedName("admob_popups_android")
    var admobPopupsAndroid: String? = null,
    @SerializedName("refresh_minutes")
    var refreshMinutes: String? = null
)

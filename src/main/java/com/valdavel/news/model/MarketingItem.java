/*
 * Holds one sponsor or marketing entry decoded by Gson. Each public String field is filled from
 * the JSON key named in its annotation and stays null when that key is absent.
 */
package com.valdavel.news.model;

import com.google.gson.annotations.SerializedName;

public class MarketingItem {

    @SerializedName("news_category_name")
    public String newsCategoryName;
    @SerializedName("news_category_label")
    public String newsCategoryLabel;
    @SerializedName("sponsor_id")
    public String sponsorId;
    @SerializedName("sponsor_name")
    public String sponsorName;
    /**
     * Icons arrive as two per-platform fields and both are decoded; nothing in this class picks
     * between them.
     */
    @SerializedName("sponsor_icon_ios")
    public String sponsorIconIos;
    @SerializedName("sponsor_icon_android")
    public String sponsorIconAndroid;
    @SerializedName("fa_code")
    public String faCode;
    @SerializedName("fa_name")
    public String faName;
    @SerializedName("ga_code")
    public String gaCode;
    @SerializedName("ga_name")
    public String gaName;
    @SerializedName("sponsor_summary")
    public String sponsorSummary;
    @SerializedName("sponsor_type_note")
    public String sponsorTypeNote;
    @SerializedName("sponsor_type")
    public String sponsorType;
    @SerializedName("sponsor_url")
    public String sponsorUrl;

}

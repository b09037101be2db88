/*
 * Holds one news entry decoded by Gson. Each public field takes the JSON key named in its
 * SerializedName annotation, and a missing key leaves that field null.
 */
package com.valdavel.news.model.bean;

import com.google.gson.annotations.SerializedName;

public class NewsParserBean {

    @SerializedName("news_title")
    public String newsTitle;

    @SerializedName("news_img")
    public String newsImg;

    @SerializedName("news_id")
    public String newsId;

    @SerializedName("news_category_name")
    public String newsCategoryName;

    @SerializedName("news_category_label")
    public String newsCategoryLabel;

    @SerializedName("news_youtube")
    public String newsYoutube;

    @SerializedName("news_published_date")
    public String newsPublishedDate;

    @SerializedName("news_version")
    public String newsVersion;

    @SerializedName("news_share_url")
    public String newsShareUrl;

    /**
     * Held as a String, like the date and version fields, so any numeric or date use needs parsing
     * by the caller.
     */
    @SerializedName("news_pageview")
    public String newsPageview;

}

/*
 * Models one news entry from a list response. Gson fills the public fields, and parser copies the
 * displayed ones into BaseNewsItem for list views. A date sent as news_review_date lands in
 * newsPublishedDate just as news_published_date does.
 */
package com.valdavel.news.model;

import com.google.gson.annotations.SerializedName;

public class NewsItem extends BaseNewsItem {

    public NewsItem() {
        super();
    }

    @SerializedName("news_id")
    public String newsId;

    @SerializedName("news_video_type")
    public String newsVideoType;

    @SerializedName("news_version")
    public String newsVersion;

    @SerializedName("news_youtube")
    public String newsYoutube;

    @SerializedName("news_tag")
    public String newsTag;

    @SerializedName("type")
    public String type;

    @SerializedName("news_title")
    public String newsTitle;

    @SerializedName("fa_code")
    public String faCode;

    @SerializedName("ga_code")
    public String gaCode;

    @SerializedName("news_content_url")
    public String newsContentUrl;

    @SerializedName("news_focus_id")
    public String newsFocusId;

    @SerializedName("news_category_name")
    public String newsCategoryName;

    @SerializedName("news_pageview")
    public String newsPageview;

    @SerializedName("news_share_url")
    public String newsShareUrl;

    @SerializedName("news_category_label")
    public String newsCategoryLabel;

    @SerializedName("news_img")
    public String newsImg;

    @SerializedName("news_link")
    public String newsLink;

    @SerializedName(value = "news_published_date", alternate = {"news_review_date"})
    public String newsPublishedDate;

    @SerializedName("news_time_start")
    public String newsTimeStart;

    @SerializedName("fa_name")
    public String faName;

    @SerializedName("ga_name")
    public String gaName;

    @SerializedName("news_category_id")
    public String newsCategoryId;

    @SerializedName("share_url")
    public String shareUrl;


    /**
     * Reads everything from the argument; NewsDetail calls it as item.parser(item) after setting
     * the list type.
     */
    public void parser(NewsItem item)
    {
        setID (item.newsId);
        setTitle(item.newsTitle);
        setThumbUrl(item.newsImg);
        setTime(item.newsPublishedDate);
        setCategory(item.newsCategoryName);
        setCategoryLabel(item.newsCategoryLabel);
        // Falls back to share_url when news_share_url is null or "", e.g. news_share_url "" with
        // share_url "u" stores "u". The "".equals check is null-safe, so checking it before the
        // null test does no harm.
        setShareUrl("".equals(item.newsShareUrl) || item.newsShareUrl == null ? item.shareUrl : item.newsShareUrl);
        setVideoUrl(item.newsYoutube);
        setGaCode(item.gaCode);
        setGaName(item.gaName);
        setmFaCode(item.faCode);
        setmFaName(item.faName);
        setmContentTag(item.newsTag);

        // The raw type string is handed to checkNewsType in the base class to set the item's news
        // type.
        checkNewsType(item.type);

    }

    @Override
    public String toString() {
        // Prints seven fields separated by spaces; a null field shows as "null".
        return String.format("%s %s %s %s %s %s %s", type, newsId, newsTitle, newsImg, newsPublishedDate, newsVideoType, newsCategoryName);
    }
}

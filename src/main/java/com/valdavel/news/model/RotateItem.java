/*
 * Decodes one entry that may carry both focus_* and plain news_* fields, and parser folds them
 * into BaseNewsItem by choosing between the pairs. The published date may arrive as
 * news_published_date or news_time_start.
 */
package com.valdavel.news.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class RotateItem extends BaseNewsItem {

    /**
     * Returns the raw decoded type string without passing it through checkNewsType.
     */
    public String getType() {
        return type;
    }

    @SerializedName("news_focus_id")
    public String newsFocusId;

    @SerializedName("news_id")
    public String newsId;


    @SerializedName("news_focus_title")
    public String newsFocusTitle;

    @SerializedName("news_title")
    public String newsTitle;

    @SerializedName("type")
    public String type;

    @SerializedName("news_focus_link")
    public String newsFocusLink;

    @SerializedName("ga_code")
    public String gaCode;

    @SerializedName("news_focus_time_start")
    public String newsFocusTimeStart;

    @SerializedName(value = "news_published_date", alternate = {"news_time_start"})
    public String newsPublishedDate;

    @SerializedName("news_category_name")
    public String newsCategoryName;

    @SerializedName("news_category_label")
    public String newsCategoryLabel;

    @SerializedName("news_img")
    public String newsImg;

    @SerializedName("news_focus_img")
    public String newsFocusImg;

    @SerializedName("news_video_type")
    public String newsVideoType;

    @SerializedName("news_youtube")
    public String newsYoutube;

    @SerializedName("fa_code")
    public String faCode;

    @SerializedName("fa_name")
    public String faName;

    @SerializedName("ga_name")
    public String gaName;

    @SerializedName("news_title_short")
    public String newsTitleShort;

    @SerializedName("news_type")
    public String newsType;

    @SerializedName("news_share_url")
    public String newsShareUrl;

    @SerializedName("news_video_link")
    public String newsVideoLink;

    @SerializedName("news_category_id")
    public String newsCategoryId;

    @SerializedName("news_youtube_id")
    public String newsYoutubeId;





    public void parser(RotateItem item)
    {
        // The focus id is used only when news_id is exactly ""; a null news_id stays null, because
        // Objects.equals(null, "") is false.
        setID (Objects.equals(item.newsId, "")?item.newsFocusId : item.newsId);
        // The focus title wins whenever it is non-null, even when it is empty.
        setTitle( item.newsFocusTitle==null?item.newsTitle:item.newsFocusTitle);
        setCategory(item.newsCategoryName);
        setCategoryLabel(item.newsCategoryLabel);
        setThumbUrl(item.newsImg);
        setShareUrl(item.newsShareUrl);
        // Marks the item as unread each time it is parsed.
        setIsRead(0);
        setVideoUrl(item.newsYoutube);
        setGaCode(item.gaCode);
        setGaName(item.gaName);
        setmFaCode(item.faCode);
        setmFaName(item.faName);

        setTime(item.newsPublishedDate);
        // checkNewsType receives type; the newsType and newsVideoType fields are not read here.
        checkNewsType(item.type);

    }



}

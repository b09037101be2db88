/*
 * Describes one issue section as Gson maps it: section-level sharing and analytics fields plus a
 * list of DataBean entries. Each DataBean keeps raw server fields, and its parser method copies
 * them into the BaseNewsItem properties that display code reads.
 */
package com.valdavel.news.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IssueItem {

    @SerializedName("id")
    public String id;

    @SerializedName("title")
    public String title;

    @SerializedName("category")
    public String category;

    @SerializedName("key")
    public String key;

    @SerializedName("img")
    public String img;

    @SerializedName("share_url")
    public String shareUrl;

    @SerializedName("ga_code")
    public String gaCode;
    
    @SerializedName("ga_name")
    public String gaName;

    @SerializedName("fa_code")
    public String faCode;

    @SerializedName("fa_name")
    public String faName;

    @SerializedName("layoutType")
    public String layoutType;

    @SerializedName("data")
    public List<DataBean> data;

    /**
     * Non-static inner class, so each instance is tied to an enclosing IssueItem.
     */
    public class DataBean extends BaseNewsItem{
        @SerializedName("source_id")
        public String sourceId;

        @SerializedName("source_category_label")
        public String sourceCategoryLabel;

        @SerializedName("source_category_name")
        public String sourceCategoryName;

        @SerializedName("source")
        public String source;

        @SerializedName("news_published_date")
        public String newsPublishedDate;

        @SerializedName("pack_title")
        public String packTitle;

        @SerializedName("pack_video_type")
        public String packVideoType;

        @SerializedName("pack_id")
        public String packId;

        @SerializedName("pack_url")
        public String packUrl;

        @SerializedName("pack_youtube")
        public String packYoutube;

        @SerializedName("pack_pic_url")
        public String packPicUrl;

        @SerializedName("share_url")
        public String shareUrl;

        @SerializedName("ga_code")
        public String gaCode;

        @SerializedName("ga_name")
        public String gaName;

        @SerializedName("fa_code")
        public String faCode;

        @SerializedName("fa_name")
        public String faName;

        /**
         * Unannotated Boolean, so it stays null until set. Unboxing it in a plain boolean test
         * throws a NullPointerException.
         */
        public Boolean showDivider;

        /**
         * Reads every value from the argument and writes it into this object, so passing a
         * different bean overwrites this one with that bean's data. The source name fills the
         * category, and pack_youtube (not pack_url) becomes the video URL. packId, packUrl,
         * packVideoType and source are not copied. checkNewsType runs last, on the source label.
         */
        public void parser(DataBean item) {
            setID(item.sourceId);
            setCategoryLabel(item.sourceCategoryLabel);
            setCategory(item.sourceCategoryName);
            setTitle(item.packTitle);
            setThumbUrl(item.packPicUrl);
            setTime(item.newsPublishedDate);
            setShareUrl(item.shareUrl);
            setVideoUrl(item.packYoutube);
            setGaCode(item.gaCode);
            setGaName(item.gaName);
            setmFaCode(item.faCode);
            setmFaName(item.faName);
            checkNewsType(item.sourceCategoryLabel);
        }

    }
}

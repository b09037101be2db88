/*
 * Gson target for a talk list response: a title, an image and the entries under "data" as DataBean
 * objects. Each DataBean is also a BaseNewsItem, and its parser copies the raw JSON fields into
 * the shared BaseNewsItem setters so the bean can be shown in generic news lists; TalkDetail calls
 * it as bean.parser(bean).
 */
package com.valdavel.news.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TalkItem {


    @SerializedName("data")
    public List<DataBean> data;

    @SerializedName("img")
    public String img;

    @SerializedName("title")
    public String title;

    public class DataBean extends BaseNewsItem {

        @SerializedName("article_id")
        public String articleId;

        @SerializedName("article_release_date")
        public String articleReleaseDate;

        @SerializedName("article_secondary_class")
        public String articleSecondaryClass;

        @SerializedName("article_title")
        public String articleTitle;

        @SerializedName("article_title_image")
        public String articleTitleImage;

        @SerializedName("article_video_type")
        public String articleVideoType;

        @SerializedName("article_youtube")
        public String articleYoutube;

        @SerializedName("fa_code")
        public String faCode;

        @SerializedName("fa_name")
        public String faName;

        @SerializedName("ga_code")
        public String gaCode;

        @SerializedName("ga_name")
        public String gaName;

        @SerializedName("share_url")
        public String shareUrl;

        @SerializedName("source_category_label")
        public String sourceCategoryLabel;

        @SerializedName("source_category_name")
        public String sourceCategoryName;

        @SerializedName("t_reporter_about")
        public String tReporterAbout;

        @SerializedName("t_reporter_image")
        public String tReporterImage;

        @SerializedName("t_reporter_name")
        public String tReporterName;

        @SerializedName("t_reporter_sid")
        public String tReporterSid;


        /**
         * Copies from the bean it is given, not from this, so passing another DataBean fills this
         * one with that bean's values. articleYoutube goes to the video URL and sourceCategoryName
         * to the category; articleSecondaryClass, articleVideoType and the t_reporter_* fields are
         * not copied. checkNewsType runs last, with the category label.
         */
        public void parser(DataBean dataBean) {
            setID(dataBean.articleId);
            setTitle(dataBean.articleTitle);
            setThumbUrl(dataBean.articleTitleImage);
            setTime(dataBean.articleReleaseDate);
            setShareUrl(dataBean.shareUrl);
            setVideoUrl(dataBean.articleYoutube);
            setCategory(dataBean.sourceCategoryName);
            setCategoryLabel(dataBean.sourceCategoryLabel);
            setGaCode(dataBean.gaCode);
            setGaName(dataBean.gaName);
            setmFaCode(dataBean.faCode);
            setmFaName(dataBean.faName);
            checkNewsType(dataBean.sourceCategoryLabel);
        }
    }
}

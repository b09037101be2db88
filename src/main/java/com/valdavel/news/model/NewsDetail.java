/*
 * Decodes a full article response and derives the items an article page is built from: ranked and
 * related lists, header and update info, the author card and the key visual. The getters that read
 * newsdetail assume the newsdetail key was present, while cateName and tReporter may be null and
 * are checked. getRank and getExtend parse the decoded NewsItem objects in place, so they change
 * the same objects held in newsRank and newsExtend.
 */
package com.valdavel.news.model;

import com.google.gson.annotations.SerializedName;
import com.valdavel.news.core.utilities.tools.MediaUtils;
import com.valdavel.news.model.bean.NewsContentBean;

import java.util.ArrayList;
import java.util.List;

public class NewsDetail {

    @SerializedName("cate_name")
    public CategoryInfo cateName;
    @SerializedName("share_url")
    public String shareUrl;

    @SerializedName("newsdetail")
    public NewsDetailInfo newsdetail;
    @SerializedName("news_extend")
    public List<NewsItem> newsExtend;
    @SerializedName("news_rank")
    public List<NewsItem> newsRank;
    @SerializedName("user_echo")
    public String userEcho;
    @SerializedName("img_list")
    public List<String> imgList;
    @SerializedName("news_tag")
    public List<String> newsTag;

    /**
     * Category of the article; the whole object is handed to AuthorInfoItem, and its name and
     * label are read in getKeyValueInfo.
     */
    public class CategoryInfo {


        @SerializedName("news_category_name")
        public String newsCategoryName;
        @SerializedName("news_category_label")
        public String newsCategoryLabel;
        @SerializedName("news_id")
        public String newsId;



    }

    /**
     * Body of the article. Content, dissemination and promotion arrive as lists of content blocks,
     * while news_tag here is a single string, unlike the outer news_tag list.
     */
    public class NewsDetailInfo {


        @SerializedName("news_id")
        public String newsId;
        @SerializedName("news_admob_ios")
        public String newsAdmobIos;
        @SerializedName("news_video_img")
        public String newsVideoImg;
        @SerializedName("news_title")
        public String newsTitle;
        @SerializedName("news_summary")
        public String newsSummary;
        @SerializedName("news_published_date")
        public String newsPublishedDate;
        @SerializedName("news_update_time")
        public String newsUpdateTime;
        @SerializedName("news_editor_msg")
        public String newsEditorMsg;
        @SerializedName("t_reporter")
        public TReporterBean tReporter;
        @SerializedName("news_pageview")
        public String newsPageview;
        @SerializedName("news_content")
        public List<NewsContentBean> newsContent;
        @SerializedName("news_video_type")
        public String newsVideoType;
        @SerializedName("news_img")
        public String newsImg;
        @SerializedName("restricted_level")
        public String restrictedLevel;
        @SerializedName("news_admob_android")
        public String newsAdmobAndroid;
        @SerializedName("collaborator")
        public String collaborator;
        @SerializedName("news_dissemination")
        public List<NewsContentBean> newsDissemination;
        @SerializedName("news_youtube")
        public String newsYoutube;
        @SerializedName("news_promotion")
        public List<NewsContentBean> newsPromotion;
        @SerializedName("news_truvid_id")
        public String newsTruvid;
        @SerializedName("news_tag")
        public String newsTag;

    }

    /**
     * Returns null rather than an empty list when news_rank was absent, and an empty list when it
     * was an empty array. Each item is marked with list type 12 and parsed into its base fields
     * before it is added. The returned items are the same objects held in newsRank, so repeated
     * calls parse them again.
     */
    public List<BaseNewsItem> getRank()
    {
        List<BaseNewsItem> rank=null;
        if(newsRank!=null){
            rank = new ArrayList<>();
            for (NewsItem item : newsRank){
                item.setListType(12);
                item.parser(item);
                rank.add(item);
            }
        }

        return rank;
    }

    /**
     * Same steps as getRank, but related news_extend items get list type 7; null in gives null
     * out.
     */
    public List<BaseNewsItem> getExtend()
    {
        List<BaseNewsItem> extend = null;
        if(newsExtend!=null){
            extend = new ArrayList<>();
            for (NewsItem item : newsExtend){
                item.setListType(7);
                item.parser(item);
                extend.add(item);
            }
        }

        return extend;
    }


    /**
     * get the ArticleInfoItem to parser the header info
     */

    public ArticleInfoItem getArticleInfo() {

        // Unlike the notification header, page views and user echo are filled in here.
        String publishDate = MediaUtils.formatDate(newsdetail.newsPublishedDate);
        return new ArticleInfoItem(publishDate, newsdetail.newsPageview, userEcho);
    }
    /**
     * get the ArticleInfoItem to parser the update info
     */
    public ArticleInfoItem getUpdateInfo(){
        // A null or "" update time means no update and an empty date; any other value is formatted
        // and noUpdate is false.
        boolean noUpdate = newsdetail.newsUpdateTime==null || newsdetail.newsUpdateTime.isEmpty();
        String updateDate = newsdetail.newsUpdateTime!=null && !newsdetail.newsUpdateTime.isEmpty()?MediaUtils.formatDate(newsdetail.newsUpdateTime):"";
        return new ArticleInfoItem(noUpdate,updateDate, null, null);
    }

    /**
     * get the AuthorInfoItem to parser the author info if exists
     */
    public AuthorInfoItem getAuthorInfo() {

        // No reporter block means no author card, so callers must handle a null result.
        if (newsdetail.tReporter == null)
            return null;

        TReporterBean reporter= newsdetail.tReporter;
        String id = reporter.tReporterSid;
        String title = reporter.tReporterTitle;
        String name = reporter.tReporterName;
        String content = reporter.tReporterIntroduce;
        String imgUrl = reporter.tReporterImage;
        String fb = reporter.tReporterFacebook;
        String google = reporter.tReporterGoogle;
        String ig = reporter.tReporterInstagram;
        String line = reporter.tReporterLineId;
        String youtube = reporter.tReporterYoutube;
        String website = reporter.tReporterWebsite;
        String email = reporter.tReporterEmail;
        String type = reporter.tReporterType;
        String issueId = reporter.issueId;
        String issueName = reporter.issueName;
        // Only an id of exactly "" turns openvise off; a null id gives true, because
        // "".equals(null) is false.
        boolean openvise = "".equals(id)? false : true;
        return new AuthorInfoItem(id, title, name, content, imgUrl, fb, google, ig, line, youtube, website, email, type, issueId, issueName, openvise,cateName) ;
    }



    /**
     * get the KeyViewItem for the Key value view
     */
    public KeyViewItem getKeyValueInfo() {

        String videoType = newsdetail.newsVideoType;
        String videoID = newsdetail.newsYoutube;
        String linkUrl = newsdetail.newsImg;
        String newsVideoImg = newsdetail.newsVideoImg;
        String newsTitle = newsdetail.newsTitle;
        // A missing category block yields "" for both name and label instead of failing.
        String newsCategoryName = cateName==null?"":cateName.newsCategoryName;
        String newsCategoryLabel = cateName == null ? "" : cateName.newsCategoryLabel;
        // The value passed in the newsId position comes from newsdetail.newsTag.
        String newsId = newsdetail.newsTag;
        String shareUrl = this.shareUrl;

        KeyViewItem.SOURCE videoVendors = KeyViewItem.SOURCE.IMAGE;
        // The vendor is chosen in order and later checks win. A non-empty news_youtube first picks
        // YOUTUBE, otherwise IMAGE; news_video_type "2" then forces BRIGHTCOVE and keeps the
        // YouTube id, and "4" forces TRUVID. For example, youtube "abc" with type "4" ends as
        // TRUVID.
        videoVendors = videoID!=null && videoID.length()>0 ?  KeyViewItem.SOURCE.YOUTUBE : KeyViewItem.SOURCE.IMAGE ;
        if (videoType!=null && videoType.equals("2"))
            videoVendors= KeyViewItem.SOURCE.BRIGHTCOVE;
        if (videoType!=null && videoType.equals("4")) {
            videoVendors= KeyViewItem.SOURCE.TRUVID;
            // Only the TRUVID case swaps the video id, taking news_truvid_id instead of
            // news_youtube.
            videoID=newsdetail.newsTruvid;
        }
        KeyViewItem item = new KeyViewItem(linkUrl, videoVendors, videoID, newsVideoImg, newsTitle, newsCategoryName, newsCategoryLabel, newsId, shareUrl);
        item.setFourPart(false);

        return item;
    }

    }

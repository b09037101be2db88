/*
 * Models the detail response for a talk article and turns it into the view items a detail screen
 * is built from. Gson fills the main article under "article_reporter_op" (with its reporter nested
 * as a TReporterBean), an image list, and two lists of TalkItem.DataBean for extended and ranked
 * articles. getArticleInfo, getNote, getUpdateInfo, getAuthorInfo and getKeyValueInfo read
 * articleReporterOp directly, so they can only be called once it has been deserialized. getRank
 * and getExtend tag each bean with a list type, run its parser so its BaseNewsItem fields are
 * filled, and return those same bean objects.
 */
package com.valdavel.news.model;

import com.google.gson.annotations.SerializedName;
import com.valdavel.news.core.utilities.tools.MediaUtils;
import com.valdavel.news.model.bean.NewsContentBean;

import java.util.ArrayList;
import java.util.List;

public class TalkDetail {

    /**
     * Related articles, converted by getExtend with list type 12. They are read as
     * TalkItem.DataBean rather than ArticleExtendOpBean, so Gson keeps only the keys DataBean
     * declares and skips the rest.
     */
    @SerializedName("article_extend_op")
    public List<TalkItem.DataBean> articleExtendOp;

    /**
     * The article itself; every single-item getter below dereferences it, so a response without
     * this key makes them throw NullPointerException.
     */
    @SerializedName("article_reporter_op")
    public ArticleReporterOpBean articleReporterOp;

    @SerializedName("img_list")
    public List<String> imgList;

    /**
     * Ranking list, converted by getRank with list type 7; its key is camelCase, unlike the
     * snake_case keys around it.
     */
    @SerializedName("ttalkRankingList")
    public List<TalkItem.DataBean> ttalkRankingList;

    /**
     * Flat layout in which the t_reporter_* fields sit beside the article fields, unlike
     * ArticleReporterOpBean, which nests the reporter in a TReporterBean.
     */
    public class ArticleExtendOpBean {

        @SerializedName("article_borwse_number")
        public String articleBorwseNumber;

        @SerializedName("article_c_time")
        public String articleCTime;

        @SerializedName("article_extend")
        public String articleExtend;

        @SerializedName("article_id")
        public String articleId;

        @SerializedName("article_keyword")
        public String articleKeyword;

        /**
         * Declared as Object so Gson accepts any JSON value here; it then holds a Gson map, list,
         * number, string, boolean or null, and a reader has to check its runtime type.
         */
        @SerializedName("article_mp4")
        public Object articleMp4;

        @SerializedName("article_partner")
        public String articlePartner;

        @SerializedName("article_partner_url")
        public String articlePartnerUrl;

        @SerializedName("article_preface")
        public String articlePreface;

        @SerializedName("article_release_date")
        public String articleReleaseDate;

        @SerializedName("article_secondary_class")
        public String articleSecondaryClass;

        @SerializedName("article_source")
        public String articleSource;

        @SerializedName("article_source_text")
        public String articleSourceText;

        @SerializedName("article_source_text_url")
        public String articleSourceTextUrl;

        @SerializedName("article_statuds")
        public String articleStatuds;

        @SerializedName("article_summary")
        public String articleSummary;

        @SerializedName("article_t_categories_id")
        public String articleTCategoriesId;

        @SerializedName("article_t_reporter_uid")
        public String articleTReporterUid;

        @SerializedName("article_tag")
        public String articleTag;

        @SerializedName("article_title")
        public String articleTitle;

        @SerializedName("article_title_image")
        public String articleTitleImage;

        @SerializedName("article_title_image_statud")
        public String articleTitleImageStatud;

        @SerializedName("article_title_image_text")
        public String articleTitleImageText;

        @SerializedName("article_u_time")
        public String articleUTime;

        @SerializedName("article_u_user")
        public String articleUUser;

        @SerializedName("article_uid")
        public String articleUid;

        @SerializedName("article_version_statuds")
        public String articleVersionStatuds;

        @SerializedName("article_videos_id")
        public String articleVideosId;

        @SerializedName("article_videos_type")
        public String articleVideosType;

        @SerializedName("share_url")
        public String shareUrl;

        @SerializedName("t_reporter_adm_name")
        public String tReporterAdmName;

        @SerializedName("t_reporter_borwse_number")
        public String tReporterBorwseNumber;

        @SerializedName("t_reporter_content")
        public String tReporterContent;

        @SerializedName("t_reporter_email")
        public String tReporterEmail;

        @SerializedName("t_reporter_expertise")
        public String tReporterExpertise;

        @SerializedName("t_reporter_facebook")
        public String tReporterFacebook;

        @SerializedName("t_reporter_google")
        public String tReporterGoogle;

        @SerializedName("t_reporter_image")
        public String tReporterImage;

        @SerializedName("t_reporter_instagram")
        public String tReporterInstagram;

        @SerializedName("t_reporter_introduce")
        public String tReporterIntroduce;

        @SerializedName("t_reporter_line_id")
        public String tReporterLineId;

        @SerializedName("t_reporter_name")
        public String tReporterName;

        @SerializedName("t_reporter_order")
        public String tReporterOrder;

        @SerializedName("t_reporter_sid")
        public String tReporterSid;

        @SerializedName("t_reporter_statuds")
        public String tReporterStatuds;

        @SerializedName("t_reporter_title_image")
        public String tReporterTitleImage;

        @SerializedName("t_reporter_type")
        public String tReporterType;

        @SerializedName("t_reporter_uid")
        public String tReporterUid;

        @SerializedName("t_reporter_website")
        public String tReporterWebsite;

        @SerializedName("t_reporter_youtube")
        public String tReporterYoutube;

    }

    /**
     * Full article record: content blocks, release and update times, browse count, video fields,
     * note, sharing URLs and the nested reporter.
     */
    public class ArticleReporterOpBean {

        @SerializedName("article_borwse_number")
        public String articleBorwseNumber;

        @SerializedName("article_c_time")
        public String articleCTime;

        @SerializedName("article_c_user")
        public String articleCUser;

        /**
         * Article body, parsed into NewsContentBean blocks rather than kept as one string.
         */
        @SerializedName("article_content")
        public List<NewsContentBean> articleContent;

        @SerializedName("article_extend")
        public String articleExtend;

        @SerializedName("article_id")
        public String articleId;

        @SerializedName("article_keyword")
        public String articleKeyword;

        @SerializedName("article_mp4")
        public Object articleMp4;

        @SerializedName("article_partner")
        public String articlePartner;

        @SerializedName("article_partner_url")
        public String articlePartnerUrl;

        @SerializedName("article_preface")
        public String articlePreface;

        @SerializedName("article_release_date")
        public String articleReleaseDate;

        @SerializedName("article_secondary_class")
        public String articleSecondaryClass;

        @SerializedName("article_source")
        public String articleSource;

        @SerializedName("article_source_text")
        public String articleSourceText;

        @SerializedName("article_source_text_url")
        public String articleSourceTextUrl;

        @SerializedName("article_statuds")
        public String articleStatuds;

        @SerializedName("article_summary")
        public String articleSummary;

        @SerializedName("article_t_categories_id")
        public String articleTCategoriesId;

        @SerializedName("article_t_reporter_uid")
        public String articleTReporterUid;

        @SerializedName("article_tag")
        public String articleTag;

        @SerializedName("article_title")
        public String articleTitle;

        @SerializedName("article_title_image")
        public String articleTitleImage;

        @SerializedName("article_title_image_statud")
        public String articleTitleImageStatud;

        @SerializedName("article_title_image_text")
        public String articleTitleImageText;

        @SerializedName("article_u_time")
        public String articleUTime;

        @SerializedName("article_u_user")
        public String articleUUser;

        @SerializedName("article_uid")
        public String articleUid;

        @SerializedName("article_version_statuds")
        public String articleVersionStatuds;

        /**
         * The field name differs from its "article_videos_image" key; getKeyValueInfo passes it on
         * as the video image.
         */
        @SerializedName("article_videos_image")
        public String articleVideoImage;

        @SerializedName("article_videos_id")
        public String articleVideosId;

        @SerializedName("article_videos_type")
        public String articleVideosType;

        /**
         * Free text that getNote passes on unformatted.
         */
        @SerializedName("note")
        public String note;

        @SerializedName("restricted_level")
        public String restrictedLevel;

        @SerializedName("share_url")
        public String shareUrl;

        @SerializedName("share_url_author")
        public String shareUrlAuthor;

        /**
         * Nested reporter profile; getAuthorInfo dereferences it, so it has to be present.
         */
        @SerializedName("t_reporter")
        public TReporterBean tReporter;

    }

    /**
     * Builds the date and view-count item: the release date goes through MediaUtils.formatTime,
     * the browse count string is passed as is, and the third argument is null.
     */
    public ArticleInfoItem getArticleInfo() {
        return new ArticleInfoItem(MediaUtils.formatTime(articleReporterOp.articleReleaseDate),
                articleReporterOp.articleBorwseNumber, null);
    }

    /**
     * Wraps the note text alone, with null for the other two arguments; a null note is passed on
     * unchanged.
     */
    public ArticleInfoItem getNote() {
        return new ArticleInfoItem(articleReporterOp.note, null, null);
    }

    /**
     * Uses the four-argument ArticleInfoItem form, whose leading boolean is true when there is no
     * update time. Null and empty articleUTime both give (true, "", null, null) without calling
     * formatTime; any other value gives (false, formatTime(value), null, null).
     */
    public ArticleInfoItem getUpdateInfo() {
        return new ArticleInfoItem(articleReporterOp.articleUTime == null || articleReporterOp.articleUTime.isEmpty(),
                articleReporterOp.articleUTime == null || articleReporterOp.articleUTime.isEmpty() ? ""
                        : MediaUtils.formatTime(articleReporterOp.articleUTime), null, null);
    }

    /**
     * Copies the reporter profile into an AuthorInfoItem by position, so the argument order here
     * has to follow that constructor's parameter order. Needs both articleReporterOp and its
     * tReporter to be non-null. The boolean is true only when issueId is neither null nor "": null
     * or "" gives false, "5" gives true. The last argument is null.
     */
    public AuthorInfoItem getAuthorInfo() {
        return new AuthorInfoItem(articleReporterOp.tReporter.tReporterSid,
                articleReporterOp.tReporter.tReporterTitle,
                articleReporterOp.tReporter.tReporterName,
                articleReporterOp.tReporter.tReporterIntroduce,
                articleReporterOp.tReporter.tReporterImage,
                articleReporterOp.tReporter.tReporterFacebook,
                articleReporterOp.tReporter.tReporterGoogle,
                articleReporterOp.tReporter.tReporterInstagram,
                articleReporterOp.tReporter.tReporterLineId,
                articleReporterOp.tReporter.tReporterYoutube,
                articleReporterOp.tReporter.tReporterWebsite,
                articleReporterOp.tReporter.tReporterEmail,
                articleReporterOp.tReporter.tReporterType,
                articleReporterOp.tReporter.issueId,
                articleReporterOp.tReporter.issueName,
                articleReporterOp.tReporter.issueId != null && !"".equals(articleReporterOp.tReporter.issueId),
                null
        );
    }

    /**
     * Picks the header media source and packs it, with the title image, video ID, video image and
     * title, into a KeyViewItem carrying two fixed label strings; setFourPart(false) is applied
     * before the item is returned.
     */
    public KeyViewItem getKeyValueInfo() {
        // A null video type becomes "", so the equals check below runs on a string.
        String videoType = articleReporterOp.articleVideosType == null ? "" : articleReporterOp.articleVideosType;
        String youtubeId = articleReporterOp.articleVideosId;
        String titleImage = articleReporterOp.articleTitleImage;
        String videoImage = articleReporterOp.articleVideoImage;
        String title = articleReporterOp.articleTitle;
        KeyViewItem.SOURCE source = KeyViewItem.SOURCE.IMAGE;
        // The default is IMAGE; a non-empty video ID switches it to YOUTUBE.
        if (youtubeId != null && youtubeId.length() > 0) {
            source = KeyViewItem.SOURCE.YOUTUBE;
        }
        // Checked after the YouTube test, so type "2" wins: ID "abc" with type "2" gives
        // BRIGHTCOVE, ID "abc" with type "1" gives YOUTUBE, and a null ID with a null type stays
        // IMAGE. The video ID is passed along whichever source is chosen.
        if (videoType != null && videoType.equals("2")) {
            source = KeyViewItem.SOURCE.BRIGHTCOVE;
        }
        KeyViewItem keyViewItem = new KeyViewItem(titleImage, source, youtubeId, videoImage, title, "談談","ttalk");
        keyViewItem.setFourPart(false);
        return keyViewItem;
    }

    /**
     * Returns null rather than an empty list when the response had no ranking list; an empty JSON
     * array gives an empty list. Each bean gets list type 7 and fills its own BaseNewsItem fields
     * through parser before it is added, so the returned items are the very objects in
     * ttalkRankingList, and a second call repeats the same setters on them.
     */
    public List<BaseNewsItem> getRank() {
        List<BaseNewsItem> items = null;
        if (ttalkRankingList != null) {
            items = new ArrayList<>();
            for (TalkItem.DataBean dataBean : ttalkRankingList) {
                dataBean.setListType(7);
                // The bean is passed to its own parser, which reads its JSON fields and writes
                // them into its inherited fields.
                dataBean.parser(dataBean);
                items.add(dataBean);
            }
        }
        return items;
    }

    /**
     * Same conversion as getRank, over articleExtendOp and with list type 12; a missing list again
     * yields null.
     */
    public List<BaseNewsItem> getExtend() {
        List<BaseNewsItem> items = null;
        if (articleExtendOp != null) {
            items = new ArrayList<>();
            for (TalkItem.DataBean dataBean : articleExtendOp) {
                dataBean.setListType(12);
                dataBean.parser(dataBean);
                items.add(dataBean);
            }
        }
        return items;
    }
}

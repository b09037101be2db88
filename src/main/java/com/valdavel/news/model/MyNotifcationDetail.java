/*
 * Decodes a notification detail response and turns it into the header, key-visual and update-time
 * items that a detail screen builds from. Each getter reads notificationData directly, so each
 * assumes notification_data was present in the JSON. Dates pass through MediaUtils.formatDate
 * before they are wrapped.
 */
package com.valdavel.news.model;

import com.google.gson.annotations.SerializedName;
import com.valdavel.news.core.utilities.tools.MediaUtils;
import com.valdavel.news.model.bean.NewsContentBean;

import java.util.List;

public class MyNotifcationDetail {


    @SerializedName("notification_data")
    public NotificationInfo notificationData;
    @SerializedName("img_list")
    public List<String> imgList;

    /**
     * Reuses every notification_* key of the list item and adds the body content blocks.
     */
    public static class NotificationInfo extends MyNotifcationItem{
        @SerializedName("notification_content")
        public List<NewsContentBean> notificationContent;

    }

    /**
     * get the ArticleInfoItem to parser the header info
     */

    public ArticleInfoItem getArticleInfo() {

        // Only the start time becomes the publish date; the page-view and user-echo slots are
        // passed as null.
        String publishDate = MediaUtils.formatDate(notificationData.notificationTimeStart);
        return new ArticleInfoItem(publishDate, null, null);
    }

    /**
     * get the KeyViewItem for the Key value view
     */
    public KeyViewItem getKeyValueInfo() {

        String videoType = notificationData.notificationVideo;
        String linkUrl = notificationData.notificationImg;
        KeyViewItem.SOURCE videoVendors = KeyViewItem.SOURCE.IMAGE;
        // Any non-empty notification_video selects YOUTUBE, e.g. "abc" gives YOUTUBE, while null
        // or "" falls back to IMAGE.
        videoVendors = videoType!=null && videoType.length()>0 ?  KeyViewItem.SOURCE.YOUTUBE : KeyViewItem.SOURCE.IMAGE ;
        return new KeyViewItem(notificationData.notificationImg, videoVendors, videoType, linkUrl);
    }


    /**
     * get the ArticleInfoItem to parser the update info
     */
    public ArticleInfoItem getUpdateInfo(){
        // Null and "" both count as no update; updateDate then stays "" and formatDate is not
        // called.
        boolean noUpdate = notificationData.notificationTimeUpdate==null || notificationData.notificationTimeUpdate.isEmpty();
        String updateDate = notificationData.notificationTimeUpdate!=null && !notificationData.notificationTimeUpdate.isEmpty()?MediaUtils.formatDate(notificationData.notificationTimeUpdate):"";
        return new ArticleInfoItem(noUpdate,updateDate, null, null);
    }
}

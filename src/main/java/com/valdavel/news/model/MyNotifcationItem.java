/*
 * Models one notification in a list and copies its fields into the shared BaseNewsItem state so it
 * can be shown like other news items. Gson fills the public fields, and parser then maps the ID,
 * title, start time, image, video, URL and category onto the base setters and tags the item with
 * the notification news type.
 */
package com.valdavel.news.model;

import event.NewsTypes;

import com.google.gson.annotations.SerializedName;

public class MyNotifcationItem extends BaseNewsItem{

    @SerializedName("notification_id")
    public String notificationId;

    @SerializedName("notification_video")
    public String notificationVideo;

    @SerializedName("notification_title")
    public String notificationTitle;

    @SerializedName("notification_url")
    public String notificationUrl;

    @SerializedName("notification_alert_title")
    public String notificationAlertTitle;

    @SerializedName("notification_img")
    public String notificationImg;

    @SerializedName("notification_time_start")
    public String notificationTimeStart;

    @SerializedName("notification_time_end")
    public String notificationTimeEnd;

    @SerializedName("notification_alert_msg")
    public String notificationAlertMsg;

    @SerializedName("notification_category_name")
    public String notificationCategoryName;

    @SerializedName("notification_time_update")
    public String notificationTimeUpdate;

    @SerializedName("notification_category_label")
    public String notificationCategoryLabel;

    @SerializedName("notification_push")
    public String notificationPush;

    @SerializedName("type")
    public String type;







    /**
     * Reads from the argument, not from this object; the alert text, end time, update time, push
     * and type fields are not copied to the base state.
     */
    public void parser(MyNotifcationItem  item)
    {
        setID (item.notificationId);
        setTitle(item.notificationTitle);
        setTime(item.notificationTimeStart);
        setThumbUrl(item.notificationImg);
        setVideoUrl(item.notificationVideo);
        setShareUrl(item.notificationUrl);
        setCategory(item.notificationCategoryName);
        setCategoryLabel(item.notificationCategoryLabel);
        // The stored value is the enum's ordinal, so reordering the NewsTypes.NewsType constants
        // changes the number saved here.
        setNewsType(NewsTypes.NewsType.ContentMyNotifcation.ordinal());

    }

}

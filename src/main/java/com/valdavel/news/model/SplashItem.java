/*
 * Gson target for one splash-screen record, with separate image and seconds values for Android and
 * iOS, a status, and start, end, creation and update times.
 */
package com.valdavel.news.model;

import com.google.gson.annotations.SerializedName;

public class SplashItem {

    @SerializedName("splash_id")
    public String splashId;

    @SerializedName("splash_img_android")
    public String splashImgAndroid;

    @SerializedName("splash_img_ios")
    public String splashImgIos;

    @SerializedName("splash_mk_time")
    public String splashMkTime;

    /**
     * Like every field here, the seconds and time values stay raw strings; nothing in this class
     * parses or checks them.
     */
    @SerializedName("splash_second_android")
    public String splashSecondAndroid;

    @SerializedName("splash_second_ios")
    public String splashSecondIos;

    @SerializedName("splash_status")
    public String splashStatus;

    @SerializedName("splash_time_end")
    public String splashTimeEnd;

    @SerializedName("splash_time_start")
    public String splashTimeStart;

    @SerializedName("splash_update_time")
    public String splashUpdateTime;

}

/*
 * Holds one content item decoded by Gson. Each field is filled from the JSON key in its
 * SerializedName and stays null when that key is absent.
 */
package com.valdavel.news.model.bean;

import com.google.gson.annotations.SerializedName;

public class NewsContentBean {

    @SerializedName("type")
    public String type;

    @SerializedName("value")
    public String value;

    @SerializedName("value_ios")
    public String valueIos;

    @SerializedName("value_android")
    public String valueAndroid;

    @SerializedName("href")
    public String href;

    @SerializedName("alt")
    public String alt;

}

/*
 * Category entry that Gson fills with a class ID, name, English name and image on top of the
 * shared BaseNewsItem fields.
 */
package com.valdavel.news.model;

import com.google.gson.annotations.SerializedName;

public class TClassificationItem extends BaseNewsItem {

    @SerializedName("t_class_en_name")
    public String tClassEnName;

    @SerializedName("t_class_id")
    public String tClassId;

    @SerializedName("t_class_img")
    public String tClassImg;

    @SerializedName("t_class_name")
    public String tClassName;
}

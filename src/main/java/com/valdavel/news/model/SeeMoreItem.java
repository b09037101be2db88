/*
 * Gson-mapped pair of an ID and a count, both kept as strings.
 */
package com.valdavel.news.model;

import com.google.gson.annotations.SerializedName;

public class SeeMoreItem {
    @SerializedName("ID")
    public String ID;

    @SerializedName("count")
    public String count;
}

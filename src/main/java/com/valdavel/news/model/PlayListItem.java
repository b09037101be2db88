/*
 * Decodes a playlist with its title, insert time, image, count and a list of LiveItem videos.
 */
package com.valdavel.news.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlayListItem extends BaseNewsItem {

    @SerializedName("id")
    public String id;

    @SerializedName("title")
    public String title;

    @SerializedName("ins_time")
    public String insTime;

    @SerializedName("fa_code")
    public String faCode;

    @SerializedName("fa_name")
    public String faName;

    @SerializedName("img")
    public String img;

    @SerializedName("count")
    public int count;

    @SerializedName("videos")
    public List<LiveItem> videos;

    /**
     * Copies only the title into this object's own title field; base-class state such as the ID
     * and thumbnail is left untouched.
     */
    public void parser(PlayListItem item)
    {
        title=item.title;
    }

}

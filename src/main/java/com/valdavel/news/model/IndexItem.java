/*
 * Generic index section whose annotated fields Gson maps from JSON; the constructors also let code
 * build a section from a type and a list.
 */
package com.valdavel.news.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IndexItem<T> {

    @SerializedName("id")
    public String id;

    @SerializedName("title")
    public String title;

    @SerializedName("type")
    public String type;

    @SerializedName("nextPage")
    public String nextPage;

    @SerializedName("data")
    public List<T> data;

    /**
     * Unannotated, but public and non-transient, so Gson maps it as ad. The two-argument
     * constructor leaves it at 0.
     */
    public int ad;

    public IndexItem(String type, List<T> data) {
        this.type = type;
        this.data = data;
    }

    public IndexItem(String type, int ad, List<T> data) {
        this.type = type;
        this.data = data;
        this.ad = ad;
    }

}

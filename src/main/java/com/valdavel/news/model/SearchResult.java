/*
 * Holds one page of news search results as Gson maps it from JSON: the items under "data", a
 * "nextPage" value for requesting the following page, and a "total" count.
 */
package com.valdavel.news.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchResult {

    @SerializedName("data")
    private List<NewsItem> data;

    @SerializedName("nextPage")
    private String nextPage;

    /**
     * If the JSON omits "total", Gson leaves this at 0; the object fields stay null instead.
     */
    @SerializedName("total")
    private int total;

    public List<NewsItem> getData() {
        return data;
    }

    public String getNextPage() {
        return nextPage;
    }

    public int getTotal() {
        return total;
    }

    public void setData(List<NewsItem> data) {
        this.data = data;
    }

    public void setNextPage(String nextPage) {
        this.nextPage = nextPage;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}

/*
 * Models a search-history row stored as a TableEntry. The title goes into the inherited word
 * field, and ga_category into the inherited field of the same name.
 */
package com.valdavel.news.model;

import com.valdavel.news.core.database.table.TableEntry;

public class SearchHistoryPackNews extends TableEntry {


    /**
     * All values are fixed at construction, and the class exposes only getters for the fields it
     * declares.
     */
    public SearchHistoryPackNews(int index, String id,String title, String key, String url,String ga_category) {

        this.index = index;
        this.id = id;
        this.word = title;
        this.key = key;
        this.url = url;
        this.ga_category = ga_category;
    }

    private int index;

    private String id;

    private String key;

    private String url;

    public String getID() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    public String getKey() {
        return key;
    }

    public String getUrl() {
        return url;
    }

}

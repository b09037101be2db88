/*
 * Wraps a caller-supplied list as a news item, storing and returning it without copying.
 */
package com.valdavel.news.model;

import java.util.List;

public class ListNewsItem<T> extends BaseNewsItem {

    private List<T> mList;

    public ListNewsItem(List<T> list) {
        mList = list;
    }

    public List<T> getList() {
        return mList;
    }

}

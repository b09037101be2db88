package com.valdavel.news.model;

/**
 * A line of an article's header: its date, page views and user echo, or (the update line) whether
 * the date is hidden and the date shown.
 */
public class ArticleInfoItem {
    public final boolean hideDate;
    public final String date;
    public final String views;
    public final String echo;

    public ArticleInfoItem(String date, String views, String echo) {
        this(false, date, views, echo);
    }

    public ArticleInfoItem(boolean hideDate, String date, String views, String echo) {
        this.hideDate = hideDate;
        this.date = date;
        this.views = views;
        this.echo = echo;
    }
}

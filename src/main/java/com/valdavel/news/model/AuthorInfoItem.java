package com.valdavel.news.model;

/**
 * The reporter card under an article: the reporter's profile and links, the issue the article
 * belongs to, whether the card opens the reporter's page, and the article's category (null for a
 * talk article).
 */
public class AuthorInfoItem {
    public final String id, title, name, content, imgUrl;
    public final String fb, google, ig, line, youtube, website, email;
    public final String type, issueId, issueName;
    public final boolean openvise;
    public final NewsDetail.CategoryInfo category;

    public AuthorInfoItem(String id, String title, String name, String content, String imgUrl, String fb, String google,
                          String ig, String line, String youtube, String website, String email, String type,
                          String issueId, String issueName, boolean openvise, NewsDetail.CategoryInfo category) {
        this.id = id;
        this.title = title;
        this.name = name;
        this.content = content;
        this.imgUrl = imgUrl;
        this.fb = fb;
        this.google = google;
        this.ig = ig;
        this.line = line;
        this.youtube = youtube;
        this.website = website;
        this.email = email;
        this.type = type;
        this.issueId = issueId;
        this.issueName = issueName;
        this.openvise = openvise;
        this.category = category;
    }
}

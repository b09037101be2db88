/*
 * Decodes one recommended-article entry and maps it onto BaseNewsItem through parser so it can be
 * listed with other news. The three long timestamps are decoded but parser does not read them; it
 * takes the time from the pubdate string.
 */
package com.valdavel.news.model;

import com.google.gson.annotations.SerializedName;

public class PlistaItem extends BaseNewsItem{

    @SerializedName("status")
    public int status;

    @SerializedName("objectid")
    public String objectid;

    @SerializedName("url")
    public String url;

    @SerializedName("text")
    public String text;

    @SerializedName("title")
    public String title;

    @SerializedName("type")
    public String type;

    @SerializedName("category")
    public String category;

    @SerializedName("image")
    public String image;

    @SerializedName("tracking_url")
    public String trackingUrl;

    @SerializedName("api_url")
    public String apiUrl;

    @SerializedName("category_id")
    public String categoryId;

    @SerializedName("category_name")
    public String categoryName;

    @SerializedName("media")
    public String media;

    @SerializedName("brand")
    public String brand;

    @SerializedName("share_url")
    public String shareUrl;

    @SerializedName("pubdate")
    public String pubdate;

    @SerializedName("video_id")
    public String videoId;

    @SerializedName("img")
    public String img;

    @SerializedName("article_id")
    public String articleId;

    @SerializedName("published_at")
    public long publishedAt;

    @SerializedName("updated_at")
    public long updatedAt;

    @SerializedName("created_at")
    public long createdAt;

    public void parser(PlistaItem  item)
    {
        // A missing article_id becomes "0", so setID is never passed null; an empty string is kept
        // as it is.
        setID (item.articleId==null?"0":item.articleId);
        setTitle(item.title);
        setTime(item.pubdate);
        setThumbUrl(item.image);
        // The url field, not share_url, becomes the share link.
        setShareUrl(item.url);
        setCategory(item.categoryName);
        // category_id feeds the category label, setGaCode and the news-type check, so one value
        // drives all three.
        setCategoryLabel(item.categoryId);
        setGaCode(item.categoryId);
        checkNewsType(item.categoryId);

    }

}

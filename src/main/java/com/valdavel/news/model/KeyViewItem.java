/*
 * Describes one key visual: an image URL, a media source type, an ID and a separate video
 * thumbnail, plus optional title, category, share and tag text. The three constructors fill
 * progressively more of these fields, and setters cover the rest.
 */
package com.valdavel.news.model;

import logging.Logger;

public class KeyViewItem {
    /**
     * Media sources a key visual can come from; LiveDetail chooses among IMAGE, YOUTUBE and
     * BRIGHTCOVE.
     */
    public enum SOURCE {YOUTUBE,BRIGHTCOVE,IMAGE,TRUVID}



    public String getmCurrentCategory() {
        return mCurrentCategory;
    }

    public void setmCurrentCategory(String mCurrentCategory) {
        this.mCurrentCategory = mCurrentCategory;
    }

    private String mCurrentCategory;

    /**
     * Only setArticId fills this field; no constructor does.
     */
    private String mArticId;

    private String mImgUrl;

    private String mVideoImgUrl;

    private SOURCE mSource;

    private String mID;

    private String mTitle;

    private String mCategory;

    private String mCategoryLabel;

    private String mShareUrl;

    private String mContentTag;

    /**
     * Boxed Boolean that the four-argument constructor never sets. On such an item, getFourPart
     * unboxes null and throws a NullPointerException unless setFourPart ran first.
     */
    private Boolean mFourPart;


    /**
     * Sets the category label to an empty string but leaves title, category, share URL and content
     * tag null.
     */
    public KeyViewItem(String imgUrl, SOURCE source, String inID, String videoImgUrl) {
        mImgUrl = imgUrl;
        mID = inID;
        mSource = source;
        mVideoImgUrl = videoImgUrl;
        mCategoryLabel = "";
    }

    public KeyViewItem(String imgUrl, SOURCE source, String inID, String videoImgUrl , String title , String category , String categoryLabel) {
        mImgUrl = imgUrl;
        mID = inID;
        mSource = source;
        mVideoImgUrl = videoImgUrl;
        mTitle = title;
        mCategory = category;
        mCategoryLabel = categoryLabel;
        mFourPart = false;
    }
    public KeyViewItem(String imgUrl, SOURCE source, String inID, String videoImgUrl , String title , String category , String categoryLabel ,String contentTag ,String shareUrl) {
        mImgUrl = imgUrl;
        mID = inID;
        mSource = source;
        mVideoImgUrl = videoImgUrl;
        mTitle = title;
        mCategory = category;
        mCategoryLabel = categoryLabel;
        mFourPart = false;
        mContentTag = contentTag;
        mShareUrl = shareUrl;
    }

    public String getImgUrl() {
        return mImgUrl;
    }

    /**
     * Logs the URL on every call, so repeated calls during rendering each add a log line.
     */
    public String getVideoImgUrl() {
        Logger.log("KeyViewItem","getVideoImgUrl:" + mVideoImgUrl);
        return mVideoImgUrl;
    }

    public SOURCE getSource() {
        return mSource;
    }

    public String getID() {
        return mID;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getCategory() {
        return mCategory;
    }

    public String getCategoryLabel() { return mCategoryLabel; }

    public void setFourPart(boolean inFourPart){ mFourPart = inFourPart;}

    public boolean getFourPart() {return mFourPart;}

    public String getArticId() {
        return mArticId;
    }

    public void setArticId(String articId) {
        mArticId = articId;
    }

    public void setShareUrl(String shareurl) {
        this.mShareUrl = shareurl;
    }

    public String getShareUrl() {
        return mShareUrl;
    }

    public void setContentTag(String inContentTag){ mContentTag = inContentTag;}

    public String getContentTag(){ return mContentTag;}
}

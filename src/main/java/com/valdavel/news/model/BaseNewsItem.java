/*
 * Holds a news entry's display fields and carries them across intents as a Parcel. writeToParcel
 * writes the sixteen string fields, then newsType, listType and isRead as ints, then fourPart as
 * one byte. The Parcel constructor reads them back in exactly that order, and CREATOR calls that
 * constructor when Android rebuilds the item. checkNewsType turns a type string into a
 * NewsTypes.NewsType and keeps only its ordinal, so the stored number depends on that enum's
 * declaration order.
 */
package com.valdavel.news.model;

import android.os.Parcel;
import android.os.Parcelable;

import event.NewsTypes;

/**
 * Display fields shared by every news list entry. The model classes fill them in their parser(),
 * and the item travels in intents and bundles (KEY_NEWS_INTENT_PARAMS_KEY) as a Parcelable. Only
 * these base fields are parcelled: a subclass without its own CREATOR is read back as a
 * BaseNewsItem holding them.
 */
public class BaseNewsItem implements Parcelable {

    /** Kotlin subclasses read it as ID (NotificationBean.toString). */
    protected String ID;
    private String title;
    private String time;
    private String category;
    private String categoryLabel;
    private String thumbUrl;
    private String shareUrl;
    private String videoUrl;
    private String videoType;
    private String gaCode;
    private String gaName;
    private String mFaCode;
    private String mFaName;
    private String mContentype;
    private String mContentTag;
    private String mpType;
    /** Ordinal of NewsTypes.NewsType. */
    private int newsType;
    private int listType;
    private int isRead;
    /**
     * Parcelled as a single byte, 1 for true and 0 for false.
     */
    private boolean fourPart;

    public BaseNewsItem() {
    }

    /**
     * Read order must match writeToParcel exactly.
     */
    protected BaseNewsItem(Parcel in) {
        // Parcel values carry no field names, only their position. Swapping two readString calls
        // silently swaps those two fields. Moving a readInt among the strings misreads every value
        // after it.
        ID = in.readString();
        title = in.readString();
        time = in.readString();
        category = in.readString();
        categoryLabel = in.readString();
        thumbUrl = in.readString();
        shareUrl = in.readString();
        videoUrl = in.readString();
        videoType = in.readString();
        gaCode = in.readString();
        gaName = in.readString();
        mFaCode = in.readString();
        mFaName = in.readString();
        mContentype = in.readString();
        mContentTag = in.readString();
        mpType = in.readString();
        // These three ints follow the sixteen strings, in the same order that writeToParcel writes
        // them.
        newsType = in.readInt();
        listType = in.readInt();
        isRead = in.readInt();
        // Any nonzero byte reads as true. writeToParcel only ever writes 1 or 0.
        fourPart = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings are allowed here, and the matching readString calls in the constructor
        // return null for them.
        dest.writeString(ID);
        dest.writeString(title);
        dest.writeString(time);
        dest.writeString(category);
        dest.writeString(categoryLabel);
        dest.writeString(thumbUrl);
        dest.writeString(shareUrl);
        dest.writeString(videoUrl);
        dest.writeString(videoType);
        dest.writeString(gaCode);
        dest.writeString(gaName);
        dest.writeString(mFaCode);
        dest.writeString(mFaName);
        dest.writeString(mContentype);
        dest.writeString(mContentTag);
        dest.writeString(mpType);
        dest.writeInt(newsType);
        dest.writeInt(listType);
        dest.writeInt(isRead);
        // Writing fourPart last keeps it in step with the constructor, which reads it last.
        dest.writeByte((byte) (fourPart ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android finds this field by the name CREATOR. A subclass that does not declare its own
     * CREATOR inherits this one, so it is rebuilt as a plain BaseNewsItem.
     */
    public static final Creator<BaseNewsItem> CREATOR = new Creator<BaseNewsItem>() {
        @Override
        public BaseNewsItem createFromParcel(Parcel in) {
            return new BaseNewsItem(in);
        }

        @Override
        public BaseNewsItem[] newArray(int size) {
            // Returns an array of the requested size with every slot null, for Parcel to fill when
            // it reads typed arrays.
            return new BaseNewsItem[size];
        }
    };

    /**
     * Sets the news type from the item's type string or category label: "live" a live item,
     * "ttalk" a talk article, "member" member content, "weather" the weather page, "webview" a web
     * page; anything else, null included, is plain content.
     */
    public void checkNewsType(String type) {
        // The default covers null and every unknown string. Calling equals on the literal means a
        // null type never throws.
        NewsTypes.NewsType newsType = NewsTypes.NewsType.Content;
        if ("live".equals(type)) {
            newsType = NewsTypes.NewsType.ContentLive;
        } else if ("ttalk".equals(type)) {
            newsType = NewsTypes.NewsType.ContentTalk;
        } else if ("member".equals(type)) {
            newsType = NewsTypes.NewsType.ContentMember;
        } else if ("weather".equals(type)) {
            newsType = NewsTypes.NewsType.Weather;
        } else if ("webview".equals(type)) {
            newsType = NewsTypes.NewsType.web_view;
        }
        // For example, "live" stores NewsType.ContentLive.ordinal(). Any code that compares
        // getNewsType() against an ordinal must use this same enum order.
        setNewsType(newsType.ordinal());
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategoryLabel() {
        return categoryLabel;
    }

    public void setCategoryLabel(String categoryLabel) {
        this.categoryLabel = categoryLabel;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoType() {
        return videoType;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public void setGaCode(String gaCode) {
        this.gaCode = gaCode;
    }

    public void setGaName(String gaName) {
        this.gaName = gaName;
    }

    public void setmFaCode(String mFaCode) {
        this.mFaCode = mFaCode;
    }

    public String getmFaName() {
        return mFaName;
    }

    public void setmFaName(String mFaName) {
        this.mFaName = mFaName;
    }

    public String getmContentype() {
        return mContentype;
    }

    public void setmContentype(String mContentype) {
        this.mContentype = mContentype;
    }

    public void setmContentTag(String mContentTag) {
        this.mContentTag = mContentTag;
    }

    /** Type of a search item, passed on as "type" to the search result screen. */
    public String getMpType() {
        return mpType;
    }

    public void setMpType(String mpType) {
        this.mpType = mpType;
    }


    public int getNewsType() {
        return newsType;
    }

    /**
     * Accepts any int without a range check. checkNewsType only ever passes valid NewsType
     * ordinals, but other callers may store any value.
     */
    public void setNewsType(int newsType) {
        this.newsType = newsType;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public void setFourPart(boolean fourPart) {
        this.fourPart = fourPart;
    }
}

/*
 * Describes one news category menu entry that Gson decodes and that is passed between Android
 * components as a Parcelable. Seven decoded fields travel through the parcel. The issue, dot and
 * enable flags are local state set only through the setters.
 */
package com.valdavel.news.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class NewsMenu implements Parcelable {

    @SerializedName("news_category_id")
    public String newsCategoryId;

    @SerializedName("news_category_label")
    public String newsCategoryLabel;

    @SerializedName("news_category_name")
    public String newsCategoryName;

    @SerializedName("issue_id")
    public String issueId;

    @SerializedName("layout_type")
    public int layoutType;

    @SerializedName("fixed")
    public String fixedX;

    @SerializedName("count_issue_news")
    public int counIssueNews;


    /**
     * These flags are not written to the parcel, so a copy rebuilt through CREATOR always has them
     * false.
     */
    private boolean is_issue = false;
    private boolean dot_show = false;
    private boolean is_enable = false;

    /**
     * Must read in exactly the order writeToParcel writes: four strings, an int, a string, an int.
     * Any mismatch shifts every later value.
     */
    protected NewsMenu(Parcel in) {
        newsCategoryId = in.readString();
        newsCategoryLabel = in.readString();
        newsCategoryName = in.readString();
        issueId = in.readString();
        layoutType = in.readInt();
        fixedX = in.readString();
        counIssueNews = in.readInt();
    }

    /**
     * Android uses this to rebuild single instances and arrays on the receiving side.
     */
    public static final Creator<NewsMenu> CREATOR = new Creator<NewsMenu>() {
        @Override
        public NewsMenu createFromParcel(Parcel in) {
            return new NewsMenu(in);
        }

        @Override
        public NewsMenu[] newArray(int size) {
            return new NewsMenu[size];
        }
    };

    public void setIs_issue(boolean is_issue) {
        this.is_issue = is_issue;
    }

    public void setDot_show(boolean dot_show) {
        this.dot_show = dot_show;
    }

    public void setIs_enable(boolean is_enable) {
        this.is_enable = is_enable;
    }

    public boolean getIs_issue() { return is_issue; }

    public boolean getDot_show() { return dot_show; }

    public boolean getIs_enable() { return is_enable; }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order and these types in step with the Parcel constructor.
        dest.writeString(newsCategoryId);
        dest.writeString(newsCategoryLabel);
        dest.writeString(newsCategoryName);
        dest.writeString(issueId);
        dest.writeInt(layoutType);
        dest.writeString(fixedX);
        dest.writeInt(counIssueNews);
    }
}

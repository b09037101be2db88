/*
 * Gson model of one live broadcast entry, holding raw server fields. Its parser method copies
 * those fields into the BaseNewsItem properties that list and detail code read. LiveDetail calls
 * parser on each list entry with the entry itself as the argument.
 */
package com.valdavel.news.model;

import event.NewsTypes;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.valdavel.news.model.bean.NewsContentBean;

import java.util.List;

public class LiveItem extends BaseNewsItem{

    @SerializedName("live_id")
    public String liveId;
    @SerializedName("live_title")
    public String liveTitle;
    @SerializedName("playlist_id")
    public String playlistId;
    @SerializedName("playlist_title")
    public String playlistTitle;
    @SerializedName("live_title_image")
    public String liveTitleImage;
    @SerializedName("live_category_name")
    public String liveCategoryName;
    @SerializedName("live_category_label")
    public String liveCategoryLabel;
    @SerializedName("live_video_id")
    public String liveVideoId;
    @SerializedName("live_video_type")
    public String liveVideoType;
    @SerializedName("restricted_level")
    public String restrictedLevel;
    @SerializedName("live_uid")
    public String liveUid;
    @SerializedName("live_header")
    public String liveHeader;
    @SerializedName("live_release_date")
    public String liveReleaseDate;
    @SerializedName("live_u_time")
    public String liveUTime;
    @SerializedName("live_release_date_end")
    public String liveReleaseDateEnd;
    @SerializedName("live_preface")
    public String livePreface;
    @SerializedName("live_content")
    public List<NewsContentBean> liveContent;
    @SerializedName("live_summary")
    @NonNull
    public List<NewsContentBean> liveSummary;
    @SerializedName("live_c_time")
    public String liveCTime;
    @SerializedName("live_broadcast_start")
    public String liveBroadcastStart;
    /**
     * Keys such as live_borwse_number and live_statuds must match the server's spelling exactly,
     * so correcting them would leave these fields unfilled.
     */
    @SerializedName("live_borwse_number")
    public String liveBorwseNumber;
    @SerializedName("live_broadcast_end")
    public String liveBroadcastEnd;
    @SerializedName("live_statuds")
    public String liveStatuds;
    @SerializedName("live_show_time_statuds")
    public String liveShowTimeStatuds;
    @SerializedName("live_tag")
    public String liveTag;
    @SerializedName("share_url")
    public String shareUrl;
    @SerializedName("NM_NLP_id")
    public String NM_NLP_id;

    @SerializedName("NLP_name")
    public String NLP_name;

    @SerializedName("ga_code")
    public String gaCode;

    @SerializedName("ga_name")
    public String gaName;

    @SerializedName("fa_code")
    public String faCode;

    @SerializedName("fa_name")
    public String faName;

    /**
     * Most values come from the argument, but playlistId and liveVideoType are read from this
     * object, so the results agree only when it is called as x.parser(x).
     */
    public void parser(LiveItem item){
        setID(item.liveId);
        setTitle(item.liveTitle);
        setTime(item.liveReleaseDate);
        setCategory(item.liveCategoryName);
        setCategoryLabel(item.liveCategoryLabel);

        setThumbUrl(item.liveTitleImage);

        setVideoUrl(item.liveVideoId);
        setShareUrl(item.shareUrl);
        setGaCode(item.gaCode);
        setGaName(item.gaName);
        setmFaCode(item.faCode);
        setmFaName(item.faName);
        // A missing label falls back to "live" for checkNewsType, but setCategoryLabel above has
        // already received null.
        String label = item.liveCategoryLabel;
        if(label == null){label = "live";}
        checkNewsType(label);
        // Runs after checkNewsType, so a non-empty playlist ID replaces whatever type that call
        // chose with PlayList.
        if(playlistId!=null && !playlistId.isEmpty()){ setNewsType(NewsTypes.NewsType.PlayList.ordinal()); }
        // True only for the exact string "3"; a null type gives false because the literal is the
        // receiver of equals.
        setFourPart(("3").equals(liveVideoType));
        setVideoType(liveVideoType);

    }

}

/*
 * Holds a live page's response, a list of live entries and one featured entry, and turns them into
 * display models. getLive prepares the list. The other three methods read liveOne without a null
 * check, so liveOne must be present.
 */
package com.valdavel.news.model;

import com.google.gson.annotations.SerializedName;
import com.valdavel.news.core.utilities.tools.MediaUtils;

import java.util.ArrayList;
import java.util.List;

public class LiveDetail {
    @SerializedName("live_list")
    public List<LiveItem> liveList;
    @SerializedName("live_one")
    public LiveItem liveOne;

    /**
     * Returns null, not an empty list, when liveList is absent. Each item gets list type 14 and is
     * parsed in place, so the returned list shares its objects with liveList.
     */
    public List<BaseNewsItem> getLive(){
        if(liveList!=null){
            List<BaseNewsItem> list = new ArrayList<>();
            for (LiveItem liveItem:liveList) {
                liveItem.setListType(14);
                liveItem.parser(liveItem);
                list.add(liveItem);
            }
            return list;
        }
        return null;
    }

    public KeyViewItem getKeyValueInfo(){
        //有YTB id 就顯示youtube 代表是網路影片
        String videoType = liveOne.liveVideoType;
        String youtubeID = liveOne.liveVideoId;
        String imageUrl = liveOne.liveTitleImage;
        String title = liveOne.liveTitle;
        String liveTag = liveOne.liveTag;
        String shareUrl = liveOne.shareUrl;
        // IMAGE by default, YOUTUBE if the video ID is non-empty, and type "2" overrides either:
        // ID "abc" with type "2" yields BRIGHTCOVE.
        KeyViewItem.SOURCE source = KeyViewItem.SOURCE.IMAGE;
        if (youtubeID != null && youtubeID.length()>0){
            source = KeyViewItem.SOURCE.YOUTUBE;
        }

        if (videoType !=null && videoType.equals("2")){
            source = KeyViewItem.SOURCE.BRIGHTCOVE;
        }
        // The title image serves as both image and video thumbnail, and the category and the label
        // "live" are fixed.
        KeyViewItem keyViewItem = new KeyViewItem(imageUrl,source,youtubeID, imageUrl ,title , "直播", "live",liveTag, shareUrl);
        keyViewItem.setFourPart(false);
        return keyViewItem;
    }

    public ArticleInfoItem getArticleInfo(){

        return new ArticleInfoItem(MediaUtils.formatDate(liveOne.liveReleaseDate),
                liveOne.liveBorwseNumber,null);
    }

    public ArticleInfoItem getUpdateInfo(){
        // A null or empty update time gives true and an empty date string; otherwise the time is
        // formatted.
        return new ArticleInfoItem( liveOne.liveUTime == null || liveOne.liveUTime.isEmpty(),
                        liveOne.liveUTime == null || liveOne.liveUTime.isEmpty() ? "":MediaUtils.formatDate(liveOne.liveUTime),
                        null,
                        null);
    }
}

/*
 * Holds one feed entry read by Gson from JSON keys named in the annotations, including the vote
 * fields that showVote turns into a display line.
 */
package com.valdavel.news.model.bean

import com.google.gson.annotations.SerializedName

data class DynamicItem(
    @SerializedName("category_label")
    var categoryLabel: String,
    @SerializedName("category_name")
    var categoryName: String,
    @SerializedName("dynamic_id")
    var dynamicId: String,
    @SerializedName("id")
    var id: String,
    @SerializedName("img")
    var img: String,
    @SerializedName("share_url")
    var shareUrl: String,
    @SerializedName("title")
    var title: String,
    @SerializedName("type")
    var type: String,
    @SerializedName("count")
    var count: Int,
    var oldCount: Int = 0,
    var isRead: Boolean,

    @SerializedName("join_num")
    var join_num:Int,
    @SerializedName("reciprocal_days")
    var reciprocal_days:Int
){
    /**
     * Adds the voter count only when join_num is positive: join_num=12 with reciprocal_days=3
     * gives "3天後結束．12人已投", while join_num=0 gives "3天後結束".
     */
    fun showVote():String{
        val tmpVoteCnt = if(join_num>0) "．${join_num}人已投" else ""
        return "${reciprocal_days}天後結束$tmpVoteCnt"
    }
}

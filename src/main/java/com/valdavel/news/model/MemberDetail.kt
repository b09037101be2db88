/*
 * Holds one member-content entry read from JSON and turns its nested data into view items: a
 * publish-date item, a key-visual item and an update-date item. Every getter dereferences data
 * with !!, so data must be set before any of them is called.
 */
package com.valdavel.news.model

import com.google.gson.annotations.SerializedName
import com.valdavel.news.core.utilities.tools.MediaUtils

class MemberDetail {

    @SerializedName("name")
    var name: String? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("notallow")
    var notallow: String? = null

    @SerializedName("webview")
    @JvmField
    var webview: String? = null

    @SerializedName("data")
    @JvmField
    var data: MemberData? = null

    fun getArticleInfo(): ArticleInfoItem {
        val originDate = data!!.publish
        val publishDate = MediaUtils.formatDate(originDate)
        return ArticleInfoItem(publishDate, null, null)
    }

    fun getKeyValueInfo(): KeyViewItem {
        val videoId: String? = data!!.articlesId
        val banner: String? = data!!.image
        val thumb: String? = data!!.image

        // The source starts as IMAGE and switches to YOUTUBE only for a non-empty articlesId,
        // which is also passed on as the video id; for example, "" keeps IMAGE.
        var source = KeyViewItem.SOURCE.IMAGE

        if (videoId != null && videoId.isNotEmpty()) {
            source = KeyViewItem.SOURCE.YOUTUBE
        }

        // Brightcove is never selected by this condition
        if ("1" == "2") {
            source = KeyViewItem.SOURCE.BRIGHTCOVE
        }

        return KeyViewItem(banner, source, videoId, thumb)
    }

    fun getUpdateInfo(): ArticleInfoItem {
        val originDate = data!!.publish
        // hideDate is true when publish is null or empty. In that case publishDate falls back to
        // "", so formatDate only receives non-empty text.
        val hideDate = originDate == null || originDate?.isEmpty() ?: true
        val publishDate = if (originDate == null || originDate.isEmpty()) {
            ""
        } else {
            MediaUtils.formatDate(originDate!!)
        }
        return ArticleInfoItem(hideDate, publishDate, null, null)
    }

}

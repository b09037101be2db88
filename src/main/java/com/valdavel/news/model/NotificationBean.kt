/*
 * Describes one notification entry read from JSON and maps it onto the shared news-item fields of
 * BaseNewsItem. Gson fills the raw fields, taking message from either "message" or "title".
 * parser() must then run to copy the source id, message, English category, category, image and
 * share URL into the base item and mark it as member content. toString reads ID from the base
 * item, so its output depends on whether parser() has run.
 */
package com.valdavel.news.model

import event.NewsTypes
import com.google.gson.annotations.SerializedName

class NotificationBean : BaseNewsItem() {

    @SerializedName("type")
    var type: String? = null

    @SerializedName(value = "message", alternate = ["title"])
    var message: String? = null

    @SerializedName("url")
    var url: String? = null

    @SerializedName("api_url")
    var apiUrl: String? = null

    @SerializedName("message_read")
    var messageRead: String? = null

    @SerializedName("article_id")
    var articleId: String? = null

    @SerializedName("share_url")
    var share_url: String ? = null

    @SerializedName("content_type")
    var _contentType: String? = null

    @SerializedName("video_id")
    var _videoId: String? = null

    @SerializedName("video_type")
    var _videoType: String? = null

    @SerializedName("keep_name")
    var _keepName: String? = null

    @SerializedName("source_id")
    var _sourceId: String? = null

    @SerializedName("pushed")
    var pushed: String ? =null

    @SerializedName("category")
    var _category: String? = null

    @SerializedName("member_group")
    var memberGroup: String ? =null

    @SerializedName("browser")
    var browser: String ? =null

    @SerializedName("categories_id")
    var categoriesId: String ? =null

    @SerializedName("category_en")
    var categoryEn: String ? =null

    @SerializedName("description")
    var description: String ? =null

    @SerializedName("fa_id")
    var faId: String ? =null

    @SerializedName("image")
    var image: String ? =null


    @SerializedName("platform_type")
    var platformType: String? = null


    open fun parser() {
         // The base item's ID comes from source_id, not from article_id.
         setID(this._sourceId)
         setTitle(this.message)
         setCategoryLabel(this.categoryEn)
         setCategory(this._category)
         setThumbUrl(this.image)
         setShareUrl(this.share_url)
         // The stored type is the ordinal of ContentMember, so reordering the NewsType entries
         // changes the value saved here.
         setNewsType(NewsTypes.NewsType.ContentMember.ordinal)
    }


    override fun toString(): String {
        return "id = $ID, message = " + message + ", url = " + url + ", apiUrl = " + apiUrl + ", messageRead = " + messageRead + " "

    }
}

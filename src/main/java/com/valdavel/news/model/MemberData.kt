/*
 * Gson-mapped article entry with ids, title, links, publish data and a list of NewsContentBean
 * content blocks, all nullable and starting as null.
 */
package com.valdavel.news.model

import com.google.gson.annotations.SerializedName
import com.valdavel.news.model.bean.NewsContentBean

class MemberData {

    @SerializedName("type") var type: String? = null
    @SerializedName("articles_id") var articlesId: String? = null
    @SerializedName("image") var image: String? = null
    @SerializedName("title") @JvmField var title: String? = null
    @SerializedName("url") var url: String? = null
    @SerializedName("description") var description: String? = null
    /**
     * Because it is typed Any, Gson fills it with whatever JSON shape arrives.
     */
    @SerializedName("fail_member") var failMember: Any? = null
    @SerializedName("publish") var publish: String? = null
    @SerializedName("top_time") var topTime: Any? = null
    @SerializedName("article_content") var articleContent: List<out NewsContentBean>? = null
}

/*
 * Holds a privacy text and its reasons, each reason printing as its name.
 */
package com.valdavel.news.model

import com.google.gson.annotations.SerializedName

class PrivaciesBean {
    @SerializedName("privacy")
    lateinit var privacy: String

    @SerializedName("reason")
    lateinit var reason: List<ReasonBean>

    class ReasonBean {
        @SerializedName("id")
        var id: String ?=null
            private set

        @SerializedName("name")
        var name: String ?=null
            private set

        override fun toString(): String {
            // A null name prints as "null".
            return name.toString()
        }
    }
}

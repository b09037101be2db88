/*
 * Holds a user profile that Gson fills from the JSON keys email, gender, mid, name, nickname and
 * picture; every field may be null.
 */
package com.valdavel.news.model

import com.google.gson.annotations.SerializedName

class UserBean {
    @SerializedName("email")
    var email: String? = null

    @SerializedName("gender")
    var gender: String? = null

    @SerializedName("mid")
    var mid: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("nickname")
    var nickname: String? = null

    @SerializedName("picture")
    var picture: String? = null
}

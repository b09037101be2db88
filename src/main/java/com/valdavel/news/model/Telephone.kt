/*
 * Holds a phone number split into area code, number and extension, each defaulting to an empty
 * string.
 */
package com.valdavel.news.model

import com.google.gson.annotations.SerializedName

data class Telephone(
    @SerializedName("area_code")
    var areaCode: String = "",
    @SerializedName("number")
    var number: String = "",
    @SerializedName("extension")
    var extension: String = ""
)

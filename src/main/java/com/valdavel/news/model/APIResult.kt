/*
 * Gson-mapped API reply: a type, a message read from the key msg, and a boolean status.
 */
package com.valdavel.news.model

import com.google.gson.annotations.SerializedName

data class APIResult(
    @SerializedName("type")
    val type: String,
    @SerializedName("msg")
    val message: String,
    @SerializedName("status")
    val status: Boolean
)

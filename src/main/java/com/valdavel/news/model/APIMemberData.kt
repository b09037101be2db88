/*
 * Gson-mapped member profile that nests a Telephone and an APIAddress; the property apiAddress
 * reads the JSON key address.
 */
package com.valdavel.news.model

import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so Kotlin code that builds one must pass every field.
 */
data class APIMemberData(
    @SerializedName("email")
    val email: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("nickname")
    val nickname: String,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("telephone")
    val telephone: Telephone,
    @SerializedName("address")
    val apiAddress: APIAddress,
    @SerializedName("sex")
    val sex: String,
    @SerializedName("birthday")
    val birthday: String
)

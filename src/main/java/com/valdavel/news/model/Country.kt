/*
 * Gson-mapped country: its smcoid identifier and a name read from the country key.
 */
package com.valdavel.news.model

import com.google.gson.annotations.SerializedName

data class Country(
    @SerializedName("smcoid")
    val smcoid: String,
    @SerializedName("country")
    val name: String
)

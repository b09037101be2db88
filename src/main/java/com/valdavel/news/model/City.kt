/*
 * Gson-mapped city: its smcid identifier and a name read from the city key.
 */
package com.valdavel.news.model

import com.google.gson.annotations.SerializedName

data class City(
    @SerializedName("smcid")
    val smcid: String,
    @SerializedName("city")
    val name: String
)

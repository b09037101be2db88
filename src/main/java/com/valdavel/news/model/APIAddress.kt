/*
 * Gson-mapped address: country, city and district each come as a value plus a `_text` companion,
 * followed by a detailed address.
 */
package com.valdavel.news.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor that Gson can use,
 * and keys missing from the JSON stay empty strings.
 */
data class APIAddress(
    @SerializedName("country")
    val country: String = "",
    @SerializedName("country_text")
    val countryText: String = "",
    @SerializedName("city")
    val city: String = "",
    @SerializedName("city_text")
    val cityText: String = "",
    @SerializedName("district")
    val district: String = "",
    @SerializedName("district_text")
    val districtText: String = "",
    @SerializedName("detailed_address")
    val detailedAddress: String = ""
)

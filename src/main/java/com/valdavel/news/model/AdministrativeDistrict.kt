/*
 * Gson-mapped district: its smaid identifier and a name read from the area key.
 */
package com.valdavel.news.model

import com.google.gson.annotations.SerializedName

data class AdministrativeDistrict(
    @SerializedName("smaid")
    val smaid: String,
    @SerializedName("area")
    val name: String
)

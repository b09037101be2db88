/*
 * IP geolocation record in which every field is a nullable String that starts as null and uses a
 * snake_case name with no SerializedName annotation.
 */
package com.valdavel.news.model

class LocationBean {
    var ip: String? = null
    var country_code: String? = null
    var country_name: String? = null
    var region_code: String? = null
    var region_name: String? = null
    var city: String? = null
    var zip_code: String? = null
    var time_zone: String? = null
    var latitude: String? = null
    var longitude: String? = null
    var metro_code: String? = null
}

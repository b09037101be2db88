/*
 * Mutable address being edited, holding the chosen Country, City and AdministrativeDistrict plus
 * free-text detail.
 */
package com.valdavel.news.model

/**
 * Each default selection has the id "0" and an empty name.
 */
data class EditedAddress(
    var country: Country = Country("0", ""),
    var city: City = City("0", ""),
    var district: AdministrativeDistrict = AdministrativeDistrict("0", ""),
    var detailedAddress: String = ""
) {

}

/*
 * Holds a member's profile with empty defaults and derives display flags and a gender label from
 * the constructor values.
 */
package com.valdavel.news.model

/**
 * The derived defaults are computed once, from the constructor arguments, so later changes to
 * gender or birthday leave isGenderEmpty, isBirthdayEmpty and showGender unchanged. showGender
 * takes index 0 for "male", 1 for "female" and 2 for anything else, including "other" or blank.
 * transPhone replaces every "+886", so "+886912345678" becomes "0912345678".
 */
data class MemberInfo(
        var account: String = "",
        var nickname: String = "",
        var name: String = "",
        var gender: String = "",
        var birthday: String = "",
        var phone: String = "",
        var completeTelephone: String = "",
        var telephone: Telephone = Telephone("", "", ""),
        var address: String = "",
        var completeAddress: String = "",
        var country: Country = Country("", ""),
        var city: City = City("0", ""),
        var administrativeDistrict: AdministrativeDistrict = AdministrativeDistrict("0", ""),
        var isGenderEmpty: Boolean = gender.isBlank() || gender == "other",
        var isBirthdayEmpty: Boolean = birthday.isBlank(),
        var transGender: List<String> = listOf("男", "女", "秘密") ,
        var showGender: String = transGender[when (gender) {
            "male" -> 0
            "female" -> 1
            else -> 2
        }]) {

    /**
     * 將 +886 國碼轉換為 0 開頭的手機號碼
     * @return 以 0 開頭的手機號碼
     */
    fun transPhone() = phone?.replace(oldValue = "+886", newValue = "0") ?: phone
}

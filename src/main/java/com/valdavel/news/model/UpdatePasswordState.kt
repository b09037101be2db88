/*
 * Carries a password check as an optional error message and a validity flag.
 */
package com.valdavel.news.model

data class UpdatePasswordState(val errorMsg: String? = null, val isDataValid: Boolean = false)

/*
 * Reports an address update as an optional integer error and whether an address exists.
 */
package com.valdavel.news.model

data class UpdateAddressStatus(val error: Int? = null, val hasAddress: Boolean = false)

/*
 * Lists the five outcomes a status can take, including loading and error.
 */
package com.valdavel.news.model

enum class Status { SUCCESS, SUCCESS_POPIN, ERROR, LOADING, NOINTENT }

/*
 * Holds a mutable, nullable type string alongside an optional message.
 */
package com.valdavel.news.model

class StateResult(var type: String?, var msg: String?)

/*
 * Pairs a nullable AccountManager login state with an optional, mutable message.
 */
package com.valdavel.news.model

import com.valdavel.news.manager.AccountManager

class StateBean(var type: AccountManager.LoginState?, var msg: String?)

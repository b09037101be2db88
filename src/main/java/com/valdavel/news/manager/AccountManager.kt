package com.valdavel.news.manager

import android.content.Context
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.client.Callback
import com.amazonaws.mobile.client.UserState
import com.amazonaws.mobile.client.UserStateDetails

/**
 * The member account, signed in through Amazon Cognito.
 */
class AccountManager private constructor() {
    /**
     * The Cognito user state, null until the client has answered.
     */
    @Volatile
    var userState: UserState? = null
        private set

    companion object {
        private val instance = AccountManager()

        fun initialize(context: Context) {
            AWSMobileClient.getInstance().initialize(context.applicationContext, object : Callback<UserStateDetails> {
                override fun onResult(result: UserStateDetails) {
                    instance.userState = result.userState
                }

                override fun onError(e: Exception) {
                    instance.userState = UserState.UNKNOWN
                }
            })
        }
    }
}

/*
 * Signs the user out of the account manager and out of the Insider user, showing a logout layout
 * until the login state reaches SIGNOUT or ERROR, which finishes the screen. The state observer is
 * registered with observeForever, so it is not tied to this activity's lifecycle.
 */
package com.valdavel.news.feature.login

import android.app.Activity
import android.os.Bundle
import android.util.Log
import com.valdavel.news.R
import com.valdavel.news.manager.AccountManager
import com.valdavel.news.manager.PushRegistrar
import com.useinsider.insider.Insider

class LogoutActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cognito_logout)
        AccountManager.getInstance()?.getLoginState()?.observeForever {
            if (it.type === AccountManager.LoginState.SIGNOUT || it.type === AccountManager.LoginState.ERROR) finish()
        }
        Insider.Instance.currentUser.logout()
        AccountManager.getInstance()?.signOut(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.e("cognito logout","onDestroy")
    }

    override fun onStop() {
        super.onStop()
        Log.e("cognito logout","onStop")

        // Clears any session still present when the screen stops; the push/analytics user goes blank, as sign-in sets it.
        if (AccountManager.getInstance()?.hasSession() == true) AccountManager.getInstance()?.clearSession()
        // Refreshing runs on every stop, after any leftover session has been cleared.
        PushRegistrar.refreshUser()
    }
}

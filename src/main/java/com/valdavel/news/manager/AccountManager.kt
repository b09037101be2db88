package com.valdavel.news.manager

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.client.Callback
import com.amazonaws.mobile.client.HostedUIOptions
import com.amazonaws.mobile.client.SignInUIOptions
import com.amazonaws.mobile.client.SignOutOptions
import com.amazonaws.mobile.client.UserState
import com.amazonaws.mobile.client.UserStateDetails
import com.amazonaws.mobile.client.results.SignInResult
import com.amazonaws.mobile.client.results.SignInState
import com.amazonaws.mobile.client.results.SignUpResult
import com.amazonaws.mobile.client.results.UserCodeDeliveryDetails
import com.valdavel.news.model.StateBean

/**
 * The member account, signed in through Amazon Cognito.
 */
class AccountManager private constructor() {
    /**
     * The states a sign-in ends in, handed to the screens through [getLoginState].
     */
    enum class LoginState { IDLE, SUCCESS, ERROR, NOTCONFIRMED, NOTAUTH, DENIED, SIGNOUT }

    /**
     * The Cognito user state, null until the client has answered.
     */
    @Volatile
    var userState: UserState? = null
        private set

    private val loginState = MutableLiveData<StateBean>()

    /**
     * True after a social sign-in of a member whose profile is not filled in yet.
     */
    var isNewAccount: Boolean = false
        private set

    /**
     * True when the last sign-in went through an identity provider (Google, Facebook).
     */
    var isSocial: Boolean = false
        private set

    fun getLoginState(): MutableLiveData<StateBean> = loginState

    /**
     * Signs in with the email and password; the outcome is posted to [getLoginState].
     */
    fun signIn(email: String, password: String) {
        AWSMobileClient.getInstance().signIn(email, password, null, object : Callback<SignInResult> {
            override fun onResult(result: SignInResult) {
                if (result.signInState == SignInState.DONE) {
                    userState = UserState.SIGNED_IN
                    isNewAccount = false
                    isSocial = false
                    loginState.postValue(StateBean(LoginState.SUCCESS, ""))
                } else {
                    loginState.postValue(StateBean(LoginState.NOTAUTH, ""))
                }
            }

            override fun onError(e: Exception) {
                loginState.postValue(StateBean(LoginState.ERROR, e.message ?: ""))
            }
        })
    }

    /**
     * Signs in through the hosted UI of the identity provider ("Google", "Facebook"); the outcome is posted to
     * [getLoginState].
     */
    fun socialSignIn(activity: Activity, provider: String) {
        val options = SignInUIOptions.builder()
            .hostedUIOptions(HostedUIOptions.builder().identityProvider(provider).build())
            .build()
        AWSMobileClient.getInstance().showSignIn(activity, options, object : Callback<UserStateDetails> {
            override fun onResult(result: UserStateDetails) {
                userState = result.userState
                if (result.userState == UserState.SIGNED_IN) {
                    isNewAccount = needsProfileInfo()
                    isSocial = true
                    loginState.postValue(StateBean(LoginState.SUCCESS, ""))
                } else {
                    loginState.postValue(StateBean(LoginState.DENIED, ""))
                }
            }

            override fun onError(e: Exception) {
                loginState.postValue(StateBean(LoginState.ERROR, e.message ?: ""))
            }
        })
    }

    fun isSignedIn(): Boolean = AWSMobileClient.getInstance().isSignedIn

    /**
     * True once the Insider user has been logged out for this signed-in member.
     */
    var insiderLogout: Boolean = false

    /**
     * Signs the member out of this device.
     */
    fun clearSession() {
        AWSMobileClient.getInstance().signOut()
        userState = UserState.SIGNED_OUT
        isNewAccount = false
    }

    /**
     * True while this device holds the member's session.
     */
    fun hasSession(): Boolean = AWSMobileClient.getInstance().isSignedIn

    /**
     * Signs the member out (of every device when [global]); SIGNOUT, or ERROR with the service's message, is posted
     * to [getLoginState].
     */
    fun signOut(global: Boolean) {
        val options = SignOutOptions.builder().signOutGlobally(global).build()
        AWSMobileClient.getInstance().signOut(options, object : Callback<Void> {
            override fun onResult(result: Void?) {
                userState = UserState.SIGNED_OUT
                isNewAccount = false
                loginState.postValue(StateBean(LoginState.SIGNOUT, ""))
            }

            override fun onError(e: Exception) {
                loginState.postValue(StateBean(LoginState.ERROR, e.message ?: ""))
            }
        })
    }

    /**
     * Confirms the sign-up of [email] by the [code] mailed to it; SUCCESS, or ERROR with the service's message, is
     * posted to [getLoginState].
     */
    fun verifyEmail(email: String, code: String) {
        AWSMobileClient.getInstance().confirmSignUp(email, code, object : Callback<SignUpResult> {
            override fun onResult(result: SignUpResult) {
                loginState.postValue(StateBean(LoginState.SUCCESS, ""))
            }

            override fun onError(e: Exception) {
                loginState.postValue(StateBean(LoginState.ERROR, e.message ?: ""))
            }
        })
    }

    /**
     * Mails the confirmation code of [email]'s sign-up again; [callback] gets whether it was sent, on the main thread.
     */
    fun resendVerification(email: String, callback: (Boolean) -> Unit) {
        val main = Handler(Looper.getMainLooper())
        AWSMobileClient.getInstance().resendSignUp(email, object : Callback<SignUpResult> {
            override fun onResult(result: SignUpResult) {
                main.post { callback(true) }
            }

            override fun onError(e: Exception) {
                main.post { callback(false) }
            }
        })
    }

    /**
     * Saves the signed-in member's profile attributes (the sign-up path [url] names the step); the outcome is posted
     * to [getLoginState].
     */
    fun updateUserAttributes(url: String, params: Map<String, String>) {
        AWSMobileClient.getInstance().updateUserAttributes(params, object : Callback<List<UserCodeDeliveryDetails>> {
            override fun onResult(result: List<UserCodeDeliveryDetails>) {
                isNewAccount = false
                loginState.postValue(StateBean(LoginState.SUCCESS, ""))
            }

            override fun onError(e: Exception) {
                loginState.postValue(StateBean(LoginState.ERROR, e.message ?: ""))
            }
        })
    }

    /**
     * True while the signed-in member's gender or birthday is absent; a birthday kept secret is saved as "", an answer.
     */
    fun needsProfileInfo(): Boolean {
        val attributes = try {
            AWSMobileClient.getInstance().userAttributes
        } catch (e: Exception) {
            return false
        }
        return attributes["gender"] == null || attributes["birthdate"] == null
    }

    /**
     * The signed-in member's email, blank when none is signed in.
     */
    val email: String
        get() = attribute("email")

    /**
     * The signed-in member's id, blank when none is signed in.
     */
    val memberId: String
        get() = attribute("sub")

    /**
     * The signed-in member's phone number, blank when none is known.
     */
    val phoneNumber: String
        get() = attribute("phone_number")

    private fun attribute(name: String): String = try {
        AWSMobileClient.getInstance().userAttributes[name] ?: ""
    } catch (e: Exception) {
        ""
    }

    companion object {
        private val instance = AccountManager()

        @JvmStatic
        fun getInstance(): AccountManager = instance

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

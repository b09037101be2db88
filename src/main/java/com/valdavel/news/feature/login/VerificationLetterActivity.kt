/*
 * Shows the screen reached after a verification email is sent, where the user can sign in with
 * email and password or tap a contact link. onClick validates the fields, shows a loading dialog
 * and calls AccountManager.signIn. The result comes back through the login-state LiveData that
 * observeLoginState watches. Because AccountManager holds that LiveData, this screen sets it to
 * IDLE before observing and after each SUCCESS or ERROR. bindClickListeners and setupLinkText use
 * mBindingView, so onCreate must inflate the layout before calling them.
 */
package com.valdavel.news.feature.login

import android.annotation.TargetApi
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.valdavel.news.R
import com.valdavel.news.app.TVBSApplication
import com.valdavel.news.core.utilities.tools.AnalyticsTracker
import com.valdavel.news.core.utilities.tools.FirebaseTracker
import com.valdavel.news.core.utilities.tools.RequestCounter
import com.valdavel.news.core.utilities.tools.ValidationUtils
import com.valdavel.news.manager.AccountManager
import com.valdavel.news.manager.PushRegistrar
import com.valdavel.news.model.StateBean
import event.NewsTypes
import de.greenrobot.event.EventBus
import databinding.ActivityVerificationLetterBinding
import dialogs.DialogUtils
import dialogs.VerificationFeatureController

class VerificationLetterActivity : AppCompatActivity(), View.OnClickListener {
    private lateinit var mBindingView: ActivityVerificationLetterBinding
    private lateinit var featureController: VerificationFeatureController
    private val TAG = VerificationLetterActivity::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TVBSApplication.getInstance().trackFirebaseAction(
            TAG, "show_screen",
            "Member verification_page", "註冊_驗證信送出"
        )
        FirebaseTracker.logScreenView(
            screenName = "註冊_驗證信送出",
            screenClass = "Member verification_page"
        )
        mBindingView = DataBindingUtil.setContentView(this, R.layout.activity_verification_letter)
        featureController = VerificationFeatureController(this)
        bindClickListeners()
        setupLinkText()
        observeLoginState()
    }

    private fun observeLoginState() {
        // Every emission, including the IDLE value set below, dismisses the loading dialog.
        // SUCCESS and ERROR are set back to IDLE so that a later observer is not handed the old
        // outcome. NOTAUTH is left as it is and only shows a message.
        val observer = Observer { state: StateBean ->
            DialogUtils.dismissLoading()
            if (state.type == AccountManager.LoginState.SUCCESS) {
                AccountManager.getInstance()?.getLoginState()?.value =
                    StateBean(AccountManager.LoginState.IDLE, "")
                AnalyticsTracker.setLoginMethod("email")
                EventBus.getDefault().post(NewsTypes(NewsTypes.NewsType.closeLoginActivity))
                PushRegistrar.uploadDeviceToken()
                Toast.makeText(baseContext, R.string.register_success, Toast.LENGTH_SHORT).show()
                finish()
            } else if (state.type == AccountManager.LoginState.ERROR) {
                AccountManager.getInstance()?.getLoginState()?.value =
                    StateBean(AccountManager.LoginState.IDLE, "")
                DialogUtils.showMessage(this, getString(R.string.error_general))
            } else if (state.type == AccountManager.LoginState.NOTAUTH) {
                DialogUtils.showMessage(this, getString(R.string.register_account_not_authenticated))
            }
        }
        // LiveData gives its current value to a new observer at once. Clearing it first stops a
        // result from an earlier sign-in from finishing this screen, or showing an error, as soon
        // as it opens.
        AccountManager.getInstance()?.getLoginState()?.value =
            StateBean(AccountManager.LoginState.IDLE, "")
        AccountManager.getInstance()?.getLoginState()?.observe(this, observer)
    }

    @TargetApi(Build.VERSION_CODES.M)
    private fun setupLinkText() {
        val contactUsText = SpannableString(getString(R.string.register_not_receive_carrier_email))
        val linkColor = ContextCompat.getColor(this, R.color.forget_password)
        // The colour span and the click span both cover characters 10 through 13, since end index
        // 14 is exclusive. The string resource must have at least 14 characters, or setSpan throws
        // IndexOutOfBoundsException.
        contactUsText.setSpan(ForegroundColorSpan(linkColor), 10, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                TVBSApplication.getInstance().trackFirebaseAction(
                    TAG,
                    "click_member",
                    "member_verification_contact",
                    "註冊_驗證信送出頁_聯絡我們"
                )
                featureController.contactUs()
            }
        }

        contactUsText.setSpan(clickableSpan, 10, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // LinkMovementMethod is what passes taps to the ClickableSpan; without it the text is only
        // coloured. The transparent highlight hides the background shown while the link is
        // pressed.
        mBindingView.tvContactUs.setMovementMethod(LinkMovementMethod.getInstance())
        mBindingView.tvContactUs.setHighlightColor(resources.getColor(android.R.color.transparent))
        mBindingView.tvContactUs.setText(contactUsText)
    }

    private fun bindClickListeners() {
        mBindingView.btnBackTopNav.setOnClickListener(this)
        mBindingView.btnLogin.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_back_top_nav -> finish()
            R.id.btn_login -> {
                // Checks run from most to least general: both fields empty, account empty,
                // password empty, then email format. Each failing check shows one message and
                // stops. A null Editable does not count as empty here.
                if (mBindingView.etAccount.text?.isEmpty() == true && mBindingView.etPassWord.text?.isEmpty() == true) {
                    DialogUtils.showMessage(this, getString(R.string.error_username_password_cannot_be_empty))
                    return
                }
                if (mBindingView.etAccount.text?.isEmpty() == true) {
                    DialogUtils.showMessage(this, getString(R.string.error_username_cannot_be_empty))
                    return
                }
                if (mBindingView.etPassWord.text?.isEmpty() == true) {
                    DialogUtils.showMessage(this, getString(R.string.error_password_cannot_be_empty))
                    return
                }
                if (!ValidationUtils.isValidEmail(mBindingView.etAccount.getText().toString())) {
                    DialogUtils.showMessage(this, getString(R.string.error_username_is_in_wrong_format))
                    return
                }
                TVBSApplication.getInstance().trackFirebaseAction(
                    TAG,
                    "click_member",
                    "member_login_email_login",
                    "註冊_驗證信送出頁_email登入"
                )
                // The counter is incremented and the loading dialog shown before signIn is called.
                // The observer dismisses the dialog on the next login-state emission.
                RequestCounter.counter.increment()
                DialogUtils.showLoading(this)
                val accountManager = AccountManager.getInstance() ?: return
                // The trim drops every character at or below the space code, meaning spaces and
                // control characters, from both ends. The format check above was given the
                // untrimmed text.
                val email = mBindingView.etAccount.getText().toString().trim { it <= ' ' }
                val password = mBindingView.etPassWord.getText().toString().trim { it <= ' ' }
                accountManager.signIn(email, password)
            }
        }
    }
}

/*
 * Second sign-up step that collects a gender, a birthday (or an opt-out) and policy acceptance,
 * then sends them as user attributes. Registration finishes only once the account manager reports
 * success. Every click goes through onClick, which sets a gender code and string flags ("1" for
 * set, empty for unset). The next button validates these and calls updateUserAttributes with a
 * loading dialog shown. onCreate must observe the login state, reset to IDLE first, so that a
 * later SUCCESS runs submitRegistration and an ERROR shows a message, each resetting the state to
 * IDLE again. Back and the leave button clear the session and stop observing, but only while a
 * session exists.
 */
package com.valdavel.news.feature.login

import android.annotation.TargetApi
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.DatePicker
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.mparticle.identity.IdentityApiResult
import com.valdavel.news.R
import com.valdavel.news.app.TVBSApplication
import com.valdavel.news.core.utilities.tools.AnalyticsTracker
import com.valdavel.news.core.utilities.tools.FirebaseTracker
import com.valdavel.news.core.utilities.tools.ValidationUtils
import com.valdavel.news.manager.AccountManager
import com.valdavel.news.manager.PushRegistrar
import com.valdavel.news.model.MemberInfo
import com.valdavel.news.model.StateBean
import config.AppSettings
import databinding.ActivityGenderBinding
import dialogs.DialogUtils
import event.NewsTypes
import de.greenrobot.event.EventBus
import java.util.Calendar

class GenderCognitoActivity : AppCompatActivity(), View.OnClickListener {
    private val TAG = GenderCognitoActivity::class.java.simpleName
    /**
     * Holds the birthday dialog only while it may be open; dismissBirthdayDialog nulls it so each
     * showBirthdayDialog builds a new one.
     */
    private var datePickerDialog: AlertDialog? = null
    /**
     * Picked date with a 1-based month; all three stay 0 until the picker reports a change, and 0
     * means nothing has been picked.
     */
    private var pickedYear = 0
    private var pickedMonth = 0
    private var pickedDay = 0
    /**
     * genderCode is "male", "female" or "other", and nonBinaryFlag is "1" only together with
     * "other"; the flags below use "1" for set and an empty string for unset.
     */
    private var genderCode = ""
    private var nonBinaryFlag = ""
    private var noBirthdayFlag = ""
    private var policyAcceptedFlag = ""
    /**
     * Comes from the intent extra and is mapped once in onCreate to loginSource, which is later
     * sent to analytics as the login method.
     */
    private var loginType: String? = ""
    private var loginSource = ""
    private var accountEmail: String? = ""
    lateinit var mBindingView: ActivityGenderBinding

    /**
     * Tracking exceptions are caught and printed, so an analytics error does not interrupt the
     * sign-up flow.
     */
    private fun logEvent(category: String, action: String, label: String) {
        try {
            TVBSApplication.getInstance().trackFirebaseAction(GenderCognitoActivity::class.java.simpleName, category, action, label)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun dismissBirthdayDialog() {
        try {
            datePickerDialog?.let {
                if (it.isShowing) it.dismiss()
                datePickerDialog = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun observeAuthState() {
        val authObserver = Observer { newState: StateBean ->
            onAuthStateChanged(newState)
        }
        // Resetting to IDLE before observing matters because LiveData hands a new observer its
        // current value at once; a leftover SUCCESS or ERROR would otherwise trigger
        // submitRegistration or an error message immediately.
        AccountManager.getInstance()!!.getLoginState()?.value = StateBean(AccountManager.LoginState.IDLE, "")
        AccountManager.getInstance()!!.getLoginState()?.observe(this, authObserver)
    }

    /**
     * Dismisses the loading dialog from the next button on every state, IDLE included. The state
     * goes back to IDLE before acting, so the same SUCCESS or ERROR is not delivered to this
     * observer again, for example after the activity is recreated.
     */
    private fun onAuthStateChanged(newState: StateBean) {
        DialogUtils.dismissLoading()
        if (newState.type === AccountManager.LoginState.SUCCESS) {
            AccountManager.getInstance()!!.getLoginState()?.value = StateBean(AccountManager.LoginState.IDLE, "")
            submitRegistration()
        } else if (newState.type === AccountManager.LoginState.ERROR) {
            AccountManager.getInstance()!!.getLoginState()?.value = StateBean(AccountManager.LoginState.IDLE, "")
            DialogUtils.showMessage(this, getString(R.string.cognito_sign_up_failed))
        }
    }

    private fun onDateChanged(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        pickedYear = year
        // DatePicker months are 0-based, and storing +1 lets the formatted text and the non-zero
        // checks use calendar months; picking 5 March 1990 gives monthOfYear 2 and stores 1990, 3,
        // 5.
        pickedMonth = monthOfYear + 1
        pickedDay = dayOfMonth
    }

    @TargetApi(Build.VERSION_CODES.M)
    private fun setupPolicyText() {
        val spannable = SpannableString(getString(R.string.string_genderreginfo_policy))
        val grey = ContextCompat.getColor(this, R.color.grey2)
        // Offsets 12–16 and 17–22 are fixed character ranges within the policy string, each given
        // the grey colour here and a click span below, so rewording that string resource means
        // moving these numbers too.
        spannable.setSpan(ForegroundColorSpan(grey), 12, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(ForegroundColorSpan(grey), 17, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(view: View) {
                    logEvent("my", "member_register_step2_policy", "註冊_服務條款")
                    val intent = Intent(this@GenderCognitoActivity, InfoWebView2Activity::class.java)
                    intent.putExtra(AppSettings.EXTRA_WEB_TYPE, AppSettings.WEB_TYPE_TERMS)
                    startActivity(intent)
                }
            },
            12, 16,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(view: View) {
                    logEvent("my", "member_register_step2_privacy", "註冊_隱私權政策")
                    val intent = Intent(this@GenderCognitoActivity, InfoWebView2Activity::class.java)
                    intent.putExtra(AppSettings.EXTRA_WEB_TYPE, AppSettings.WEB_TYPE_PRIVACY)
                    startActivity(intent)
                }
            },
            17, 22,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // LinkMovementMethod is what makes the ClickableSpans respond to taps, and the transparent
        // highlight hides the tap background.
        mBindingView.textPolicy.movementMethod = LinkMovementMethod.getInstance()
        mBindingView.textPolicy.highlightColor = resources.getColor(android.R.color.transparent)
        mBindingView.textPolicy.text = spannable
    }

    private fun setupClickListeners() {
        mBindingView.btnBack.setOnClickListener(this)
        mBindingView.textBirthday.setOnClickListener(this)
        mBindingView.btnBirthday.setOnClickListener(this)
        mBindingView.radioMale.setOnClickListener(this)
        mBindingView.radioFemale.setOnClickListener(this)
        mBindingView.radioOther.setOnClickListener(this)
        mBindingView.checkboxNoBirthday.setOnClickListener(this)
        mBindingView.checkboxPolicy.setOnClickListener(this)
        mBindingView.textNoBirthday.setOnClickListener(this)
        mBindingView.textPolicy.setOnClickListener(this)
        mBindingView.btnNext.setOnClickListener(this)
    }

    private fun showBirthdayDialog() {
        // Dropping any earlier dialog first keeps at most one birthday dialog on screen.
        dismissBirthdayDialog()
        val builder = AlertDialog.Builder(this)
        builder.setPositiveButton(getString(R.string.string_date_select)) { dialog, which ->
            onBirthdaySet(dialog, which)
        }
        builder.setNegativeButton(getString(R.string.string_date_cancel)) { dialog, which ->
            onBirthdayCancel(dialog, which)
        }
        datePickerDialog = builder.create()
        val view = View.inflate(this, R.layout.birthday_dialog, null)
        val datePicker = view.findViewById<DatePicker>(R.id.date_datepicker)
        val calendar = Calendar.getInstance()
        // Adding zero years leaves the calendar at the current moment, so the latest selectable
        // date is today.
        calendar.add(Calendar.YEAR, 0)
        datePicker.maxDate = calendar.timeInMillis
        // Reopening shows the last picked date, with the month turned back to 0-based; otherwise
        // the picker starts at 1 January 1983.
        if (pickedYear != 0 && pickedMonth != 0 && pickedDay != 0) {
            datePicker.init(pickedYear, pickedMonth - 1, pickedDay, onDateChangedListener)
        } else {
            datePicker.init(1983, 0, 1, onDateChangedListener)
        }
        datePickerDialog!!.setTitle(getString(R.string.string_date_title))
        datePickerDialog!!.setView(view)
        // Not cancelable, so only the select or cancel button closes it.
        datePickerDialog!!.setCancelable(false)
        datePickerDialog!!.show()
    }

    private fun onBirthdaySet(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        // The text is written only after the picker has reported a change; with 1990, 3, 5 it
        // becomes "1990/03/05".
        if (pickedYear != 0 && pickedMonth != 0 && pickedDay != 0) {
            mBindingView.textBirthday.text = String.format("%s/%02d/%02d", pickedYear, pickedMonth, pickedDay)
            dialog.dismiss()
        }
    }

    private fun onExitConfirmed(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        finish()
    }

    private fun onBirthdayCancel(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    // Runs the action only when there is a signed-in session to clear first
    private fun signOutThen(action: () -> Unit) {

        if (AccountManager.getInstance()?.isSignedIn() == true) {
            // Observers are removed before clearing, so this screen no longer reacts to
            // login-state changes while it closes.
            AccountManager.getInstance()!!.getLoginState()?.removeObservers(this)
            AccountManager.getInstance()?.clearSession()
            action()
        }

    }

    private val onDateChangedListener = DatePicker.OnDateChangedListener { view, year, monthOfYear, dayOfMonth ->
        onDateChanged(view, year, monthOfYear, dayOfMonth)
    }

    private val exitListener = DialogInterface.OnClickListener { dialogInterface, which ->
        onExitConfirmed(dialogInterface, which)
    }

    /**
     * Runs only after onAuthStateChanged sees SUCCESS. It posts an event on the default EventBus
     * to close the login screen, then registers the device for push under the member id.
     */
    private fun submitRegistration() {
        EventBus.getDefault().post(NewsTypes(NewsTypes.NewsType.closeLoginActivity))

        PushRegistrar.registerDevice(
            AppSettings.memberId()!!, "add",
            AppSettings.pushToken(), PushRegistrar.deviceId, AppSettings.platform()
        )

        val info = MemberInfo()
        info.account = accountEmail.toString()
        // The non-binary flag wins over genderCode, and any code other than "male" falls through
        // to "female".
        if ("1" == nonBinaryFlag) {
            info.gender = "non-binary"
        } else if ("male" == genderCode) {
            info.gender = "male"
        } else {
            info.gender = "female"
        }
        // An opted-out birthday is stored as an empty string; otherwise it is the trimmed display
        // text, such as "1990/03/05".
        if ("1" == noBirthdayFlag) {
            info.birthday = ""
        } else {
            info.birthday = mBindingView.textBirthday.text.toString().trim { it <= ' ' }
        }
        PushRegistrar.userAttributes()?.put("gender", info.gender)
        PushRegistrar.userAttributes()?.put("birthdate", info.birthday)

        // Only the identity update's success listener pushes the attributes set above and the
        // login method to analytics. The success alert below is shown right away, and its button
        // finishes the activity.
        AnalyticsTracker.modifyIdentity(
            PushRegistrar.customerId,
            PushRegistrar.email,
            PushRegistrar.otherId(),
            PushRegistrar.identityType()
        )?.addSuccessListener { identityApiResult -> onIdentityResult(identityApiResult) }

        DialogUtils.showAlert(this, getString(R.string.string_register_success), exitListener)
    }

    private fun onIdentityResult(identityApiResult: IdentityApiResult) {
        AnalyticsTracker.setUserAttributes(PushRegistrar.userAttributes())
        AnalyticsTracker.setLoginMethod(loginSource)

    }

    override fun onBackPressed() {
        // Back is ignored while no session exists, since signOutThen then skips the action.
        signOutThen {
            super@GenderCognitoActivity.onBackPressed()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.gender_btn_leave -> signOutThen { finish() }
            R.id.gender_radio_male -> {
                genderCode = "male"
                nonBinaryFlag = ""
            }
            R.id.gender_radio_female -> {
                genderCode = "female"
                nonBinaryFlag = ""
            }
            R.id.gender_radio_other -> {
                nonBinaryFlag = "1"
                genderCode = "other"
            }
            R.id.gender_birthday_btn,
            R.id.gender_birthday_text -> showBirthdayDialog()
            // This id flips the checkbox itself before reading it, while the two ids below only
            // copy the checkbox's current state into the flag.
            R.id.gender_checkbox_nobirthday -> {
                mBindingView.checkboxNoBirthday.isChecked = !mBindingView.checkboxNoBirthday.isChecked
                noBirthdayFlag = if (!mBindingView.checkboxNoBirthday.isChecked) "" else "1"
            }
            R.id.gender_nobirthday_checkbox,
            R.id.gender_nobirthday_layout -> noBirthdayFlag = if (!mBindingView.checkboxNoBirthday.isChecked) "" else "1"
            // Same pattern for policy acceptance: this id toggles the checkbox, and
            // gender_statement only reads it.
            R.id.gender_statement_card -> {
                mBindingView.checkboxPolicy.isChecked = !mBindingView.checkboxPolicy.isChecked
                policyAcceptedFlag = if (!mBindingView.checkboxPolicy.isChecked) "" else "1"
            }
            R.id.gender_statement -> policyAcceptedFlag = if (!mBindingView.checkboxPolicy.isChecked) "" else "1"
            R.id.gender_btn_next -> {
                // Validation runs in this order: gender, then the birthday unless opted out (empty
                // text, then ValidationUtils rejects it), then the policy. The first failure shows
                // its message and stops.
                if ("" == genderCode && "" == nonBinaryFlag) {
                    DialogUtils.showMessage(this, getString(R.string.string_register_gender_hint))
                    return
                }
                if ("1" != noBirthdayFlag) {
                    if (mBindingView.textBirthday.length() == 0) {
                        DialogUtils.showMessage(this, getString(R.string.string_register_birthday_hint))
                        return
                    }
                    if (ValidationUtils.isInvalidBirthday(mBindingView.textBirthday.text.toString().trim { it <= ' ' })) {
                        DialogUtils.showMessage(this, getString(R.string.cognito_sign_up_invalid_birthday))
                        return
                    }
                }

                if ("" == policyAcceptedFlag) {
                    DialogUtils.showMessage(this, getString(R.string.string_register_policy_hint))
                    return
                }
                logEvent("click_member", "member_register_step2_next", "註冊_填寫性別生日頁_下一步按鈕")

                // Every "api/" is removed from the member API domain before the sign-up path is
                // appended, so a domain "host/api/" becomes "host/".
                val userPoolDomain = getString(R.string.member_api_domain).replace("api/", "")
                val userSignUpPath = getString(R.string.user_sign_up_path)
                val url = userPoolDomain + userSignUpPath
                val params = HashMap<String, String>()
                // The gender is sent as genderCode, so a non-binary choice goes out here as
                // "other", while submitRegistration records "non-binary".
                params["birthdate"] = if ("1" == noBirthdayFlag) "" else mBindingView.textBirthday.text.toString().trim { it <= ' ' }
                params["gender"] = genderCode
                // The loading dialog stays until onAuthStateChanged receives the next login-state
                // value.
                DialogUtils.showLoading(this)
                AccountManager.getInstance()?.updateUserAttributes(url, params)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        logEvent("show_screen", "Member register_step2_page", "註冊_填寫性別生日頁")
        FirebaseTracker.logScreenView("註冊_填寫性別生日頁", "Member register_step2_page")

        mBindingView = DataBindingUtil.setContentView(this, R.layout.activity_gender)

        // Recover data
        accountEmail = intent.getStringExtra(AppSettings.EXTRA_ACCOUNT)
        loginType = intent.getStringExtra(AppSettings.EXTRA_LOGIN_TYPE)
        // Maps "1", "2" and "3" to email, fb and google; anything else, a missing extra included,
        // gives an empty source.
        loginSource = when (loginType) {
            "1" -> "email"
            "2" -> "fb"
            "3" -> "google"
            else -> ""
        }

        setupClickListeners()
        setupPolicyText()
        observeAuthState()

        // Seeds the flag from the layout's initial checkbox state, since clicks only update it
        // later.
        policyAcceptedFlag = if (!mBindingView.checkboxPolicy.isChecked) "" else "1"

    }
}

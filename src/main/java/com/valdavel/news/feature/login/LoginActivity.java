/*
 * Shows the login screen with Google, Facebook and email sign-in, passes each sign-in to
 * AccountManager, and reacts to the login-state LiveData that AccountManager shares. onCreate
 * binds views and wires listeners, then resets that state to IDLE before observing it. The
 * SUCCESS, ERROR, NOTAUTH and DENIED branches also reset it to IDLE once handled. A successful
 * login of a new account that still needs profile data opens GenderCognitoActivity; other
 * successful logins identify the user with analytics and finish. The screen also closes when
 * RegisterActivity returns 10000 or when a closeLoginActivity event arrives over EventBus, which
 * InputEmailActivity posts after social registration succeeds.
 */
package com.valdavel.news.feature.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.mparticle.identity.IdentityApiResult;
import com.valdavel.news.R;
import com.valdavel.news.app.TVBSApplication;
import com.valdavel.news.core.utilities.tools.FirebaseTracker;
import com.valdavel.news.core.utilities.tools.RequestCounter;
import com.valdavel.news.core.utilities.tools.AnalyticsTracker;
import com.valdavel.news.core.utilities.tools.ValidationUtils;
import com.valdavel.news.manager.AccountManager;
import com.valdavel.news.manager.PushRegistrar;
import com.valdavel.news.model.StateBean;

import event.NewsTypes;

import de.greenrobot.event.EventBus;

import dialogs.DialogUtils;

import config.AppSettings;

/**
 * The Login Activity<br><br>
 * Contain Google Login, Facebook Login, Email Login<br>
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener {
    private String tag = getClass().getSimpleName();
    /* Google Sign In Button */
    private Button googleButton = null;
    /* Facebook Sign In Button */
    private Button facebookButton = null;
    /* Close button */
    private ImageView closeButton = null;
    /* Email account EditText */
    private EditText emailInput = null;
    /* Password EditText */
    private EditText passwordInput = null;
    /* Email Login Button */
    private Button loginButton = null;
    /* Bottom forgot password text view.  */
    private TextView forgotPasswordView = null;
    /* Bottom register Button.  */
    private Button registerButton = null;
    /* Bottom browse with out login Button */
    private TextView browseView = null;
    /**
     * Set by onClick just before a sign-in starts ("google", "fb" or "email") and read later by
     * the observer for analytics and the gender page extra; null until a sign-in button is tapped.
     */
    private String loginType;

    /** Send a tracking event through the application.<p>
     * @param category Event category.<p>
     * @param action Event action.<p>
     * @param label Event label.<p>
     */
    private void trackEvent(String category, String action, String label) {
        // Exceptions are caught so a tracking failure never stops the click handling that follows.
        try {
            TVBSApplication.getInstance().trackFirebaseAction(getClass().getSimpleName(), category, action, label);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 關閉鍵盤
     */
    private void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != inputMethodManager) {
            // The decor view's window token is used, so the keyboard hides whichever input field
            // has focus.
            inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * Bind the view component to get view id.
     */
    private void bindViews() {
        googleButton = findViewById(R.id.activity_login_btn_google);
        facebookButton = findViewById(R.id.activity_login_btn_facebook);
        closeButton = findViewById(R.id.view_top_bar_relative_layout_top_bar_btn_close);
        emailInput = findViewById(R.id.activity_login_et_email);
        passwordInput = findViewById(R.id.activity_login_et_password);
        loginButton = findViewById(R.id.activity_login_btn_login);
        forgotPasswordView = findViewById(R.id.activity_login_btn_forget_password);
        registerButton = findViewById(R.id.activity_login_btn_register);
        browseView = findViewById(R.id.activity_login_btn_browser);
    }

    /**
     * Observe the login state from {@link AccountManager} about the login result.<br>
     * On SUCCESS, either open the gender page or finish this activity; on failures show a dialog
     * with the login error message.<br>
     */
    private void observeLoginState() {
        Observer<StateBean> observer = new Observer<StateBean>() {
            // Runs only after the analytics identify call reports success. It records the login
            // for the current loginType and refreshes the push user.
            private void onSuccessWithGender(IdentityApiResult result) {
                AnalyticsTracker.INSTANCE.trackLoginSuccess(loginType);
                PushRegistrar.INSTANCE.refreshUser();
            }

            private void onSuccess(IdentityApiResult result) {
                AnalyticsTracker.INSTANCE.trackLoginSuccess(loginType);
                PushRegistrar.INSTANCE.refreshUser();
            }

            @Override
            public void onChanged(StateBean stateBean) {
                // Every delivered state dismisses the loading dialog. The IDLE values this
                // observer sets itself also arrive here, but they match no branch below.
                DialogUtils.dismissLoading();
                if (stateBean.getType() == AccountManager.LoginState.SUCCESS) {

                    // Resets the shared state first, so an observer attached later sees IDLE
                    // rather than this SUCCESS again.
                    AccountManager.getInstance().getLoginState().setValue(new StateBean(AccountManager.LoginState.IDLE, ""));

                    if (AccountManager.getInstance().isNewAccount()) {
                        // Only a new account that still needs profile info goes to the gender
                        // page, and this activity stays open. For Google or Facebook sign-in, the
                        // email extra is whatever is in the field, which may be empty.
                        if (AccountManager.getInstance().needsProfileInfo()) {

                            Intent intent = new Intent(LoginActivity.this, GenderCognitoActivity.class);
                            intent.putExtra(AppSettings.EXTRA_EMAIL, emailInput.getText().toString().trim());
                            intent.putExtra(AppSettings.EXTRA_LOGIN_TYPE, loginType);
                            startActivity(intent);

                        } else {
                            // identify runs asynchronously. The toast and finish() below happen at
                            // once without waiting for it, and its listener may run after this
                            // activity has finished.
                            AnalyticsTracker.INSTANCE.identify(PushRegistrar.INSTANCE.getCustomerId(), PushRegistrar.INSTANCE.getEmail(), PushRegistrar.INSTANCE.getMemberId(), PushRegistrar.INSTANCE.getDeviceId())
                                .addSuccessListener(result -> onSuccessWithGender(result));

                            Toast.makeText(getBaseContext(), R.string.registar_success, Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    } else {
                        AnalyticsTracker.INSTANCE.identify(PushRegistrar.INSTANCE.getCustomerId(), PushRegistrar.INSTANCE.getEmail(), PushRegistrar.INSTANCE.getMemberId(), PushRegistrar.INSTANCE.getDeviceId())
                                .addSuccessListener(result -> onSuccess(result));

                        Toast.makeText(getBaseContext(), R.string.registar_success, Toast.LENGTH_SHORT).show();
                        finish();
                    }

                } else if (stateBean.getType() == AccountManager.LoginState.ERROR) {
                    // An empty message falls back to error_305_msg. The same fallback is applied
                    // to the dialog text below, so analytics and the user see the same message.
                    AnalyticsTracker.INSTANCE.trackLoginFailure(loginType,
                            "".equals(stateBean.getMsg())
                            ? getString(R.string.error_305_msg)
                            : stateBean.getMsg());

                    AccountManager.getInstance().getLoginState().setValue(new StateBean(AccountManager.LoginState.IDLE, ""));

                    DialogUtils.showMessage(
                            LoginActivity.this,
                            "".equals(stateBean.getMsg())
                            ? getString(R.string.error_305_msg)
                            : stateBean.getMsg());

                } else if (stateBean.getType() == AccountManager.LoginState.NOTCONFIRMED) {
                    /* Nothing to do for an unconfirmed account. */
                } else if (stateBean.getType() == AccountManager.LoginState.NOTAUTH) {

                    AccountManager.getInstance().getLoginState().setValue(new StateBean(AccountManager.LoginState.IDLE, ""));

                    // NOTAUTH always shows error_309_msg and ignores any message carried in the
                    // state.
                    DialogUtils.showMessage(LoginActivity.this, getString(R.string.error_309_msg));

                } else if (stateBean.getType() == AccountManager.LoginState.DENIED) {

                    AccountManager.getInstance().getLoginState().setValue(new StateBean(AccountManager.LoginState.IDLE, ""));

                    DialogUtils.showMessage(LoginActivity.this, getString(R.string.dialog_cognito_login_error));

                }
            }
        };

        // Setting IDLE before observe makes the first value this observer receives IDLE, not a
        // result left over from an earlier login attempt.
        AccountManager.getInstance().getLoginState().setValue(new StateBean(AccountManager.LoginState.IDLE, ""));
        AccountManager.getInstance().getLoginState().observe(this, observer);
    }

    /**
     * Set button click listeners.
     */
    private void setClickListeners() {
        googleButton.setOnClickListener(this);
        facebookButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        forgotPasswordView.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        browseView.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked. Any child activity that returns result code 10000 closes
        // this screen, including RegisterActivity, which is started with 10000 as its request
        // code.
        if (resultCode == 10000)
            finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_login_btn_google:
                /* Click Google log in button. */
                trackEvent("click_member", "member_login_google", "登入_google登入");
                /* Remember the login type for handling the login result. */
                loginType = "google";
                AnalyticsTracker.INSTANCE.setLoginMethod("google");
                DialogUtils.showLoading(this);

                // The provider name is passed as "Google". The outcome arrives later through the
                // login-state observer, which dismisses the loading dialog shown just above.
                AccountManager.getInstance().socialSignIn(this, "Google");

                break;
            case R.id.activity_login_btn_facebook:
                /* Click Facebook log in button. */
                trackEvent("click_member", "member_login_fb", "登入_fb登入");
                /* Remember the login type for handling the login result. */
                loginType = "fb";
                AnalyticsTracker.INSTANCE.setLoginMethod("fb");
                DialogUtils.showLoading(this);

                AccountManager.getInstance().socialSignIn(this, "Facebook");

                break;
            case R.id.view_top_bar_relative_layout_top_bar_btn_close:
                /* Click close page button. */
                trackEvent("click_member", "member_login_close", "登入_關閉");
                finish();
                break;
            case R.id.activity_login_btn_login:
                /* Email Login button */
                if (0 == emailInput.getText().length() && 0 == passwordInput.getText().length()) {
                    DialogUtils.showMessage(this, getString(R.string.dialog_edit_email_password_empty));
                    return;
                } else {
                    if (0 == emailInput.getText().length()) {
                        /* If user didn't enter anything, show a dialog saying the edit text is empty. */
                        DialogUtils.showMessage(this, getString(R.string.dialog_email_empty));
                        return;
                    } else if (0 == passwordInput.getText().length()) {
                        /* If user didn't enter anything, show a dialog saying the edit text is empty. */
                        DialogUtils.showMessage(this, getString(R.string.dialog_password_empty));
                        return;
                    } else if (!ValidationUtils.isValidEmail(emailInput.getText().toString())) {
                        /* If email format is wrong, show a alert saying email format is wrong. */
                        DialogUtils.showMessage(this, getString(R.string.dialog_register_email_wrong_format));
                        return;
                    }
                }

                trackEvent("click_member", "member_login_email", "登入_email登入");

                loginType = "email";
                AnalyticsTracker.INSTANCE.setLoginMethod("email");

                hideKeyboard();

                // The shared request counter is incremented before the sign-in request goes out.
                RequestCounter.INSTANCE.getCounter().increment();

                DialogUtils.showLoading(this);

                // Both values are trimmed, so leading or trailing spaces in the password are
                // dropped before sign-in.
                AccountManager.getInstance().signIn(
                    emailInput.getText().toString().trim(),
                    passwordInput.getText().toString().trim()
                );

                break;
            case R.id.activity_login_btn_forget_password:
                trackEvent("click_member", "member_login_forget_pwd", "登入_忘記密碼");
                Intent intent = new Intent(LoginActivity.this, ForgetPassWordActivity.class);
                startActivity(intent);
                break;
            case R.id.activity_login_btn_register:
                /* Open registration page. */
                trackEvent("click_member", "member_login_register", "登入_前往註冊");
                intent = new Intent(this, RegisterActivity.class);
                // 10000 is the request code here and also the result code that onActivityResult
                // treats as a signal to finish.
                startActivityForResult(intent, 10000);
                break;
            case R.id.activity_login_btn_browser:
                /* Browse application without login. */
                trackEvent("click_member", "member_login_close", "登入_瀏覽看看");
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        bindViews();
        setClickListeners();
        observeLoginState();
        trackEvent("show_screen", "Member login_page", "登入");
        FirebaseTracker.INSTANCE.logScreenView("登入", "Member login_page");
        AnalyticsTracker.INSTANCE.trackScreen("Member");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.out.println("LoginActivity_onDestroy");

        // Unregisters only if registered, matching the guarded register in onStart. Because it is
        // undone here and not in onStop, events still reach a stopped activity.
        if ( EventBus.getDefault().isRegistered(this) ) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * EventBus calls this by its method name. Only closeLoginActivity is handled, and every other
     * event type is ignored.
     */
    public void onEvent(NewsTypes newsTypes) {
        switch (newsTypes.getType()) {
            case closeLoginActivity:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        System.out.println("LoginActivity_onResume");
        // Clears any loading dialog still showing when the activity comes back to the foreground,
        // for example after a child activity closes.
        DialogUtils.dismissLoading();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on every restart, so the guard keeps the activity from registering twice
        // while it stays registered until onDestroy.
        if ( !EventBus.getDefault().isRegistered(this) ) {
            EventBus.getDefault().register(this);
        }
    }
}

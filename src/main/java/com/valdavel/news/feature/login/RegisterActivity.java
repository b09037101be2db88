/*
 * Runs the first step of member sign-up. For email registration, onClick validates the three text
 * fields, encodes them as a JSON payload and posts it through sendRegisterRequest; that request's
 * success callback hands the entered values to the next screen through navigateToNextStep. The
 * Facebook and Google buttons instead start a social sign-in on AccountManager, and its outcome
 * arrives through the shared login-state LiveData watched by observeAccountState. The registerType
 * and loginMethod fields are set by whichever button was tapped last, and those callbacks read
 * them to pick the next screen and to label analytics events. Between onStart and onDestroy the
 * activity is registered on the default EventBus, so a close event can finish it.
 */
package com.valdavel.news.feature.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.valdavel.news.R;
import com.valdavel.news.app.TVBSApplication;
import com.valdavel.news.core.network.client.HttpHelper;
import com.valdavel.news.core.utilities.tools.AnalyticsTracker;
import com.valdavel.news.core.utilities.tools.FirebaseTracker;
import com.valdavel.news.core.utilities.tools.RequestCounter;
import com.valdavel.news.core.utilities.tools.ValidationUtils;
import com.valdavel.news.manager.AccountManager;
import com.valdavel.news.manager.PushRegistrar;
import com.valdavel.news.manager.CrmManager;
import com.valdavel.news.model.StateBean;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.FormBody;

import org.json.JSONObject;

import dialogs.DialogUtils;

import config.AppSettings;

import logging.Logger;

import event.NewsTypes;

import codec.PayloadEncoder;

import de.greenrobot.event.EventBus;

/**
 * Handles every click itself. onClick switches on the view id, so each view registered in
 * setClickListeners needs a matching case there.
 */
public class RegisterActivity extends AppCompatActivity implements View.OnClickListener {

    private String tag = getClass().getSimpleName();
    private ImageView backButton = null;
    private Button googleButton = null;
    private Button facebookButton = null;
    private EditText emailInput = null;
    private EditText passcodeInput = null;
    private EditText confirmPasswordInput = null;
    private CheckBox newsCheckBox = null;
    private LinearLayout newsLayout = null;
    private Button registerButton = null;
    private TextView agreementText = null;
    private TextView closeText = null;
    /**
     * Registration path code sent to the next screen as EXTRA_REGISTER_TYPE. onClick sets it to
     * "1" for the email button, "2" for Facebook and "3" for Google, and navigateToNextStep treats
     * "1" differently from the other two.
     */
    private String registerType = "1";
    /**
     * Method label ("email", "fb" or "google") used for the analytics start, success and failure
     * events. It stays null until one of those buttons is tapped.
     */
    private String loginMethod;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_register);

        // Order matters here: setClickListeners and setupAgreementText dereference the view
        // fields, which are null until bindViews has run.
        bindViews();
        setClickListeners();
        observeAccountState();
        setupAgreementText();

        //firebase 訪問首頁.個人專區.註冊一步
        trackEvent("show_screen", "Member register_step1_page", "註冊");
        FirebaseTracker.INSTANCE.logScreenView("註冊", "Member register_step1_page");
        AnalyticsTracker.INSTANCE.trackScreen("Member");

    }

    /**
     * Sends a category, action and label to the application's event tracker, tagged with this
     * class's simple name. Any exception is printed and swallowed, so a tracking failure cannot
     * interrupt the click handling that calls this.
     */
    private void trackEvent(String category, String action, String label) {
        try {
            TVBSApplication.getInstance().trackFirebaseAction(getClass().getSimpleName(), category, action, label);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void hideKeyboard() {
        // The decor view's window token identifies this activity's window, so the keyboard closes
        // whichever field has focus. This runs just before the email registration request is
        // built.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    private void bindViews() {
        backButton = findViewById(R.id.img_btn_member_register_step1_toolbar_back);
        facebookButton = findViewById(R.id.img_btn_member_register_step1_fb);
        googleButton = findViewById(R.id.img_btn_member_register_step1_google);
        emailInput = findViewById(R.id.edt_member_register_step1_user_id);
        passcodeInput = findViewById(R.id.edt_member_register_step1_passcode);
        confirmPasswordInput = findViewById(R.id.edt_member_register_step1_confirm_password);
        newsCheckBox = findViewById(R.id.chb_member_register_step1_news);
        newsLayout = findViewById(R.id.linear_member_register_step1_news);
        registerButton = findViewById(R.id.btn_member_register_step1_register);
        agreementText = findViewById(R.id.txt_member_register_step1_terms);
        closeText = findViewById(R.id.txt_member_register_step1_close);
    }

    /**
     * Reacts to the AccountManager login state that social sign-in updates. Each handled result is
     * reset to IDLE before it is acted on, so the result is consumed once and is not acted on
     * again by this or a later observer of the same LiveData.
     */
    private void observeAccountState() {
        Observer<StateBean> stateObserver = new Observer<StateBean>() {
            @Override
            public void onChanged(@Nullable StateBean state) {
                // The loading dialog opened by the social buttons is closed for every state,
                // including IDLE.
                DialogUtils.dismissLoading();
                if (state.getType() == AccountManager.LoginState.SUCCESS) {
                    AccountManager.getInstance().getLoginState().setValue(new StateBean(AccountManager.LoginState.IDLE, ""));
                    Logger.debug(tag, "isSocial:" + AccountManager.getInstance().isSocial());
                    // Social accounts split on whether the account is new. Email registration
                    // reaching SUCCESS goes to the outer else branch instead.
                    if (AccountManager.getInstance().isSocial()) {
                        // A new social account continues to GenderCognitoActivity without
                        // finishing this screen. The email extra is whatever is in the email
                        // field, which the social buttons do not require to be filled.
                        if(AccountManager.getInstance().isNewAccount()) {
                            Intent intent = new Intent(RegisterActivity.this, GenderCognitoActivity.class);
                            intent.putExtra(AppSettings.EXTRA_EMAIL, emailInput.getText().toString().trim());
                            intent.putExtra(AppSettings.EXTRA_REGISTER_TYPE, registerType);
                            startActivity(intent);
                        } else {
                            // The device token upload and finish() below run immediately, without
                            // waiting for identify. trackLoginSuccess fires only once identify's
                            // task reports success.
                            AnalyticsTracker.INSTANCE.identify(PushRegistrar.INSTANCE.getMemberId(),
                                    PushRegistrar.INSTANCE.getEmail(),
                                    PushRegistrar.INSTANCE.getPhoneNumber(),
                                    PushRegistrar.INSTANCE.getDeviceToken()).addSuccessListener(result -> {
                                        AnalyticsTracker.INSTANCE.trackLoginSuccess(loginMethod);
                            });
                            PushRegistrar.INSTANCE.uploadDeviceToken();

                            Toast.makeText(getBaseContext(), R.string.member_edit_profile_update_success, Toast.LENGTH_SHORT).show();
                            //跳出並結束
                            finish();
                        }
                    } else {
                        // A non-social success also records a sign-up with the account type,
                        // before the login success, once identify succeeds.
                        AnalyticsTracker.INSTANCE.identify(PushRegistrar.INSTANCE.getMemberId(),
                                PushRegistrar.INSTANCE.getEmail(),
                                PushRegistrar.INSTANCE.getPhoneNumber(),
                                PushRegistrar.INSTANCE.getDeviceToken()).addSuccessListener(result -> {
                            AnalyticsTracker.INSTANCE.trackSignUp(PushRegistrar.INSTANCE.getAccountType());
                            AnalyticsTracker.INSTANCE.trackLoginSuccess(loginMethod);
                        });
                        PushRegistrar.INSTANCE.uploadDeviceToken();

                        Toast.makeText(getBaseContext(), R.string.member_personal_info_rewards_register_success, Toast.LENGTH_SHORT).show();
                        //跳出並結束
                        finish();
                    }
                } else if (state.getType() == AccountManager.LoginState.ERROR) {
                    // An empty message is replaced by the generic server-error string, and the
                    // same text goes to both the failure event and the dialog. For example, a
                    // state whose msg is "" reports member_login_error_server_error, while a msg
                    // of "Account exists" is shown as it is.
                    AnalyticsTracker.INSTANCE.trackLoginFailure(loginMethod, ("").equals(state.getMsg())?getString(R.string.member_login_error_server_error):state.getMsg());
                    AccountManager.getInstance().getLoginState().setValue(new StateBean(AccountManager.LoginState.IDLE, ""));
                    DialogUtils.showMessage(RegisterActivity.this, ("").equals(state.getMsg())?getString(R.string.member_login_error_server_error):state.getMsg());
                } else if (state.getType() == AccountManager.LoginState.DENIED) {
                    AccountManager.getInstance().getLoginState().setValue(new StateBean(AccountManager.LoginState.IDLE, ""));
                    DialogUtils.showMessage(RegisterActivity.this, getString(R.string.member_register_reject));
                }
            }
        };

        // Resetting to IDLE before observing means the first value delivered is IDLE, which only
        // dismisses the loading dialog. A SUCCESS or ERROR left over from another screen is not
        // replayed.
        AccountManager.getInstance().getLoginState().setValue(new StateBean(AccountManager.LoginState.IDLE, ""));
        AccountManager.getInstance().getLoginState().observe(this, stateObserver);
    }

    /**
     * Called only from the email request's success callback, after onClick set registerType to
     * "1". That branch passes the trimmed credentials to GenderActivity as extras, and finishing
     * removes this step from the back stack.
     */
    private void navigateToNextStep() {
        Intent intent;
        if (registerType.equals("1")) {
            intent = new Intent(this, GenderActivity.class);
            intent.putExtra(AppSettings.EXTRA_REGISTER_TYPE, registerType);
            intent.putExtra(AppSettings.EXTRA_EMAIL, emailInput.getText().toString().trim());
            intent.putExtra(AppSettings.EXTRA_PASSCODE, passcodeInput.getText().toString().trim());
            intent.putExtra(AppSettings.EXTRA_CONFIRM_PASSCODE, confirmPasswordInput.getText().toString().trim());
        } else {
            intent = new Intent(this, GenderCognitoActivity.class);
            intent.putExtra(AppSettings.EXTRA_REGISTER_TYPE, registerType);
        }
        startActivity(intent);
        finish();
    }

    /**
     * Shows the loading dialog, then posts api_token and the encoded register_info as a form to a
     * URL joined from two string resources. UI work inside the OkHttp callbacks goes through
     * runOnUiThread, so it still works when a callback runs off the main thread.
     */
    private void sendRegisterRequest(String token, String data) {
        DialogUtils.showLoading(this);

        String requestUrl = getString(R.string.tvbs_real_url) + getString(R.string.api_register);
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("api_token", token);
        builder.add("register_info", data);

        HttpHelper.post(requestUrl, builder.build(), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                DialogUtils.dismissLoading();
                // Matches the increment made in onClick before the request, so the idling count
                // returns to its previous value on a network failure.
                RequestCounter.INSTANCE.getIdlingResource().decrement();

                runOnUiThread(() -> DialogUtils.showMessage(RegisterActivity.this,
                        getString(R.string.network_query_data_error_msg)));

                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                DialogUtils.dismissLoading();
                // The decrement happens before parsing, so the catch below, which does not
                // decrement, still leaves the count balanced when the body cannot be read or
                // parsed.
                RequestCounter.INSTANCE.getIdlingResource().decrement();

                try {
                    String body = response.body().string();
                    Log.e("sendApiRegister", body);
                    JSONObject json = new JSONObject(body);

                    // optString returns an empty string for a missing key. A body without "type"
                    // therefore takes the error branch and shows app_message, which may also be
                    // empty.
                    String type = json.optString("type");
                    String message = json.optString("app_message");

                    if (type.equals("success")) {
                        runOnUiThread(() -> {
                            Logger.debug(tag, "一般註冊第一步成功!!!");

                            navigateToNextStep();
                        });
                    } else {
                        runOnUiThread(() -> DialogUtils.showMessage(RegisterActivity.this, message));
                    }

                } catch (Exception ex) {
                    DialogUtils.dismissLoading();

                    runOnUiThread(() -> DialogUtils.showMessage(RegisterActivity.this,
                            getString(R.string.network_query_data_error_msg)));
                    ex.printStackTrace();
                }
            }
        });
    }

    private void setupAgreementText() {
        // Colors characters 8 to 11 and 13 to 16 (the end indices 12 and 17 are exclusive) with
        // the link color. The offsets are tied to the text of member_login_terms, so changing that
        // string or a translation means changing them too, and a string shorter than 17 characters
        // makes setSpan throw.
        SpannableString agreementSpannable = new SpannableString(getString(R.string.member_login_terms));
        agreementSpannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.font_link)),
                8, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementSpannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.font_link)),
                13, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementText.setText(agreementSpannable);
    }

    private void setClickListeners() {
        backButton.setOnClickListener(this);
        facebookButton.setOnClickListener(this);
        googleButton.setOnClickListener(this);
        // The checkbox itself gets no listener; tapping its surrounding row toggles it in onClick.
        newsLayout.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        closeText.setOnClickListener(this);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_btn_member_register_step1_toolbar_back:
                finish();
                break;
            case R.id.img_btn_member_register_step1_fb:
                trackEvent("click_member", "member_register_step1_fb_login", "註冊_fb登入");
                // Both fields are set before socialSignIn, so the login-state observer reads this
                // provider's values when the result arrives.
                registerType = "2";
                loginMethod = "fb";
                AnalyticsTracker.INSTANCE.trackLoginStart(loginMethod);
                DialogUtils.showLoading(this);
                AccountManager.getInstance().socialSignIn(this, "Facebook");
                setResult(10000);
                break;
            case R.id.img_btn_member_register_step1_google:
                trackEvent("click_member", "member_register_step1_google_login", "註冊_google登入");
                registerType = "3";
                loginMethod = "google";
                AnalyticsTracker.INSTANCE.trackLoginStart(loginMethod);
                DialogUtils.showLoading(this);
                AccountManager.getInstance().socialSignIn(this, "Google");
                setResult(10000);
                break;
            case R.id.btn_member_register_step1_register:
                registerType = "1";
                // Checks stop at the first failure. The combined empty-field cases come first,
                // then single empty fields, then email format, passcode format and whether the two
                // passcodes match. For example, with the email filled, the passcode empty and the
                // confirmation filled, none of the four combined cases match and the single
                // passcode check reports it.
                if (emailInput.getText().length() == 0 && passcodeInput.getText().length() == 0 && confirmPasswordInput.getText().length() == 0) {
                    DialogUtils.showMessage(this, getString(R.string.member_login_empty_account_passcode_confirm_passcode));
                    return;
                } else if (emailInput.getText().length() != 0 && passcodeInput.getText().length() == 0 && confirmPasswordInput.getText().length() == 0) {
                    DialogUtils.showMessage(this, getString(R.string.member_login_empty_passcode_confirm_passcode));
                    return;
                } else if (emailInput.getText().length() == 0 && passcodeInput.getText().length() != 0 && confirmPasswordInput.getText().length() == 0) {
                    DialogUtils.showMessage(this, getString(R.string.member_login_empty_account_confirm_passcode));
                    return;
                } else if (emailInput.getText().length() == 0 && passcodeInput.getText().length() == 0 && confirmPasswordInput.getText().length() != 0) {
                    DialogUtils.showMessage(this, getString(R.string.member_login_empty_account_passcode));
                    return;
                } else if (emailInput.getText().length() == 0) {
                    DialogUtils.showMessage(this, getString(R.string.member_login_empty_account));
                    return;
                } else if (passcodeInput.getText().length() == 0) {
                    DialogUtils.showMessage(this, getString(R.string.member_login_empty_passcode));
                    return;
                } else if (confirmPasswordInput.getText().length() == 0) {
                    DialogUtils.showMessage(this, getString(R.string.member_login_empty_confirm_passcode));
                    return;
                } else if (!ValidationUtils.isValidEmail(emailInput.getText().toString())) {
                    DialogUtils.showMessage(this, getString(R.string.member_login_error_wrong_email_format));
                    return;
                } else if (!ValidationUtils.isValidPasscode(passcodeInput.getText().toString())) {
                    DialogUtils.showMessage(this, getString(R.string.member_login_error_wrong_passcode_format));
                    return;
                } else if (!passcodeInput.getText().toString().equals(confirmPasswordInput.getText().toString())) {
                    DialogUtils.showMessage(this, getString(R.string.member_login_error_passcode_not_match));
                    return;
                }

                trackEvent("click_member", "member_register_step1_email_register", "註冊_email註冊");
                loginMethod = "email";
                AnalyticsTracker.INSTANCE.trackLoginStart(loginMethod);
                hideKeyboard();

                // Counts the request as in flight for the idling resource. Each callback path in
                // sendRegisterRequest decrements it exactly once.
                RequestCounter.INSTANCE.getIdlingResource().increment();

                JSONObject json = new JSONObject();
                try {
                    json.putOpt("account", emailInput.getText().toString().trim());
                    json.putOpt("passcode", passcodeInput.getText().toString().trim());
                    json.putOpt("confirmPassword", confirmPasswordInput.getText().toString().trim());
                    // "news" is "1" when the checkbox is ticked and an empty string otherwise.
                    // "step" marks this as the first registration step.
                    json.putOpt("news", newsCheckBox.isChecked() ? "1" : "");
                    json.putOpt("step","one");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The JSON text is encoded before sending, and the result becomes the
                // register_info form field.
                String registerInfo = PayloadEncoder.encode(json.toString());

                sendRegisterRequest(CrmManager.getInstance().getApiToken(), registerInfo);

                break;
            case R.id.linear_member_register_step1_news:
                // Holds the state before the toggle, so the printed value is the opposite of the
                // new checkbox state.
                boolean news = newsCheckBox.isChecked();
                newsCheckBox.setChecked(!news);
                System.out.println("是否打勾 : " + news);
                break;
            case R.id.txt_member_register_step1_close:
                trackEvent("click_member", "member_register_step1_close", "註冊_瀏覽看看");
                // Posting closeLoginActivity lets every registered screen finish, this one
                // included through onEvent. The finish() call after it closes this screen directly
                // as well.
                EventBus.getDefault().post(new NewsTypes(NewsTypes.NewsType.closeLoginActivity));
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Registration happens in onStart and removal here. The isRegistered checks keep a second
        // onStart, after the activity was stopped, from registering twice.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes any loading dialog still showing when the screen returns to the foreground, such
        // as the one opened before a social sign-in.
        DialogUtils.dismissLoading();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * EventBus delivers posted NewsTypes to this onEvent method while the activity is registered.
     * Only closeLoginActivity is acted on, and other types are ignored.
     */
    public void onEvent(NewsTypes event) {
        switch (event.getType()) {
            case closeLoginActivity:
                finish();
                break;
        }
    }
}

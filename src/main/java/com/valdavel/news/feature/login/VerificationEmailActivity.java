/*
 * Lets a user confirm an email address with a code. The send button validates the fields and calls
 * AccountManager.verifyEmail, and its outcome arrives through the shared login-state LiveData
 * observed in onCreate. The resend button asks AccountManager to resend and shows the outcome
 * through showVerifyResult. The email field is prefilled from the "email" intent extra, and part
 * of the hint text is a clickable range that calls contactUs on the VerificationFeatureController.
 */
package com.valdavel.news.feature.login;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.valdavel.news.R;
import com.valdavel.news.app.TVBSApplication;
import com.valdavel.news.core.utilities.tools.ValidationUtils;
import com.valdavel.news.manager.AccountManager;
import com.valdavel.news.model.StateBean;

import kotlin.Unit;

import dialogs.DialogUtils;
import dialogs.VerificationFeatureController;

@Deprecated
public class VerificationEmailActivity extends AppCompatActivity implements View.OnClickListener {

    private String tag = getClass().getSimpleName();
    private ImageView backButton = null;
    private Button sendButton = null;
    private Button resendButton = null;
    private TextView hintText = null;
    private EditText emailInput = null;
    private EditText codeInput = null;
    private EditText verificationCodeInput = null;
    private VerificationFeatureController verificationController = null;
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification_email);

        bindViews();
        setClickListeners();
        setupHintText();

        // The launching intent must carry an "email" extra, otherwise getExtras() or get("email")
        // returns null and this line throws.
        emailInput.setText(getIntent().getExtras().get("email").toString());
        // setupHintText only captures verificationController inside the click handler, so creating it
        // afterwards is fine. It exists before any tap can happen.
        verificationController = new VerificationFeatureController(this);

        // On SUCCESS the state is reset to IDLE, a toast is shown and the screen closes. On ERROR
        // the message is shown as it is.
        Observer<StateBean> stateObserver = new Observer<StateBean>() {
            @Override
            public void onChanged(@Nullable StateBean state) {
                DialogUtils.dismissLoading();
                if (state.getType() == AccountManager.LoginState.SUCCESS) {
                    AccountManager.getInstance().getLoginState().setValue(new StateBean(AccountManager.LoginState.IDLE, ""));
                    Toast.makeText(getBaseContext(), R.string.member_personal_info_success, Toast.LENGTH_SHORT).show();
                    finish();
                } else if (state.getType() == AccountManager.LoginState.ERROR) {
                    DialogUtils.showMessage(VerificationEmailActivity.this, state.getMsg());
                }
            }
        };

        // Resetting to IDLE first means observe delivers IDLE rather than a result left by another
        // screen, and IDLE only dismisses the loading dialog.
        AccountManager.getInstance().getLoginState().setValue(new StateBean(AccountManager.LoginState.IDLE, ""));
        AccountManager.getInstance().getLoginState().observe(this, stateObserver);
    }

    /**
     * Forwards the event to the application's tracker, tagged with this class's simple name.
     * Exceptions are printed and swallowed.
     */
    private void trackEvent(String category, String action, String label) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("action", action);
            bundle.putString("label", label);

            TVBSApplication.getInstance().trackFirebaseAction(getClass().getSimpleName(), category, action, label);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindViews() {
        backButton = findViewById(R.id.img_btn_member_register_step1_toolbar_back);
        sendButton = findViewById(R.id.btn_member_verification_email_send);
        resendButton = findViewById(R.id.btn_member_verification_email_resend);
        hintText = findViewById(R.id.txt_member_verification_email_hint);
        emailInput = findViewById(R.id.edt_member_register_step1_user_id);
        codeInput = findViewById(R.id.edt_member_register_step1_passcode);
        verificationCodeInput = findViewById(R.id.edt_member_verification_email_confirm_code);
    }

    /**
     * Returns Unit (as null) so that this::showVerifyResult fits the Kotlin function-type callback
     * of resendVerification. A true result shows the success message, and false shows the generic
     * network error.
     */
    private Unit showVerifyResult(Boolean result) {
        if (result) {
            DialogUtils.showMessage(this, getString(R.string.member_verification_email_success));
        } else {
            DialogUtils.showMessage(this, getString(R.string.network_query_data_error_msg));
        }
        return null;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void setupHintText() {
        // Characters 10 to 13 (end index 14 exclusive) get both the link color and the click
        // handler. Like any fixed offsets, they depend on the exact text of
        // member_verification_email_hint_merge.
        final SpannableString contactWithUs = new SpannableString(getString(R.string.member_verification_email_hint_merge));

        int linkColor = ContextCompat.getColor(this, R.color.common_link);
        contactWithUs.setSpan(new ForegroundColorSpan(linkColor), 10, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contactWithUs.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //firebase 會員.會員驗證信送出頁.聯絡我們
                trackEvent("click_member", "member_verification_contact", "註冊_驗證信送出頁_聯絡我們");
                verificationController.contactUs();
            }
        }, 10, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // A ClickableSpan receives taps only when the TextView uses LinkMovementMethod. The
        // transparent highlight hides the colored background that would otherwise flash on press.
        hintText.setMovementMethod(LinkMovementMethod.getInstance());
        hintText.setHighlightColor(getResources().getColor(android.R.color.transparent));
        hintText.setText(contactWithUs);
    }

    private void setClickListeners() {
        backButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        resendButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_btn_member_register_step1_toolbar_back:
                finish();
                break;
            case R.id.btn_member_verification_email_send:
                // Checks stop at the first failure: both fields empty, then the email, then the
                // verification code, then the email format. The codeInput field is not checked
                // here.
                if (emailInput.getText().length() == 0 && verificationCodeInput.getText().length() == 0) {
                    DialogUtils.showMessage(this, getString(R.string.member_login_empty_account_passcode));
                    return;
                }

                if (emailInput.getText().length() == 0) {
                    DialogUtils.showMessage(this, getString(R.string.member_login_empty_account));
                    return;
                }

                if (verificationCodeInput.getText().length() == 0) {
                    DialogUtils.showMessage(this, getString(R.string.member_login_empty_passcode));
                    return;
                }

                // After this check passes, the trimmed email and the untrimmed code go to
                // verifyEmail, and the result comes back through the login-state observer.
                if (!ValidationUtils.isValidEmail(emailInput.getText().toString())) {
                    DialogUtils.showMessage(this, getString(R.string.member_login_error_wrong_email_format));
                    return;
                }

                //do email verify...
                AccountManager.getInstance().verifyEmail(emailInput.getText().toString().trim(), verificationCodeInput.getText().toString());
                break;
            case R.id.btn_member_verification_email_resend:
                if (emailInput.getText().length() == 0) {
                    DialogUtils.showMessage(this, getString(R.string.member_login_empty_account));
                    return;
                }

                // Only the email is needed for a resend. The result comes through the callback
                // rather than the login-state LiveData.
                AccountManager.getInstance().resendVerification(emailInput.getText().toString().trim(), this::showVerifyResult);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message posted to this handler.
        handler.removeCallbacksAndMessages(null);
    }



}

package com.valdavel.news.feature.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import codec.PayloadEncoder;

import com.valdavel.news.R;
import com.valdavel.news.app.TVBSApplication;
import com.valdavel.news.core.network.client.HttpHelper;
import com.valdavel.news.core.utilities.tools.FirebaseTracker;
import com.valdavel.news.core.utilities.tools.ValidationUtils;
import com.valdavel.news.manager.CrmManager;
import com.valdavel.news.manager.PushRegistrar;

import dialogs.DialogUtils;

import event.NewsTypes;

import de.greenrobot.event.EventBus;

import java.io.IOException;

import logging.Logger;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Response;

import org.json.JSONObject;

import config.AppSettings;

/**
 * This activity asks for the user's email account in the second step of social registration.
 */
public class InputEmailActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Used as the log tag when the registration request succeeds.
     */
    private String tag = getClass().getSimpleName();
    private ImageView closeButton = null; /* Button to close this activity */
    private EditText emailInput = null; /* Email edit text */
    private Button submitButton = null; /* Finish register button */
    private TextView descriptionText = null; /* Description text. */
    private String userId = null; /* User ID passed in the intent */
    private String nickname = null; /* User's nickname passed in the intent */
    private String sex = null; /* User's gender. */
    private String birthday = null; /* User's birthday. */
    private String sexSecret = ""; /* Whether the user hides the gender. */
    /**
     * The intent in onCreate overwrites this default, and a missing extra leaves it null.
     */
    private String birthdaySecret = ""; /* If "1", the birthday is hidden and sent as an empty string. */
    private String loginType = "";
    /* Dialog's OK button listener. */
    private DialogInterface.OnClickListener finishListener = (dialogInterface, which) -> onDialogConfirm(dialogInterface, which);

    /** Send a tracking event through the application.<p>
     * @param category Event category.
     * @param action Event action.
     * @param label Event label.
     */
    private void trackEvent(String category, String action, String label) {
        // Tracking failures are caught and printed, so a tracking error never stops screen setup
        // or the submit flow.
        try {
            TVBSApplication.getInstance().trackFirebaseAction(getClass().getSimpleName(), category, action, label);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bind the view component to get view id.
     */
    private void bindViews() {
        closeButton = findViewById(R.id.view_top_bar_btn_close);
        emailInput = findViewById(R.id.activity_input_email_et_email);
        submitButton = findViewById(R.id.activity_input_email_btn_submit);
        descriptionText = findViewById(R.id.activity_input_email_tv_description);
    }

    /**
     * Dialog confirm button handler.<br>
     * Called through finishListener.
     */
    private void onDialogConfirm(DialogInterface dialogInterface, int which) {
        // Confirming the success alert closes this page, so the user cannot submit the same
        // registration twice from it.
        finish();
        dialogInterface.dismiss();
    }

    /**
     * Complete the social registration.<br>
     * @param profile A string containing user's profile data.
     * @param profileData A string containing user's third party profile data.
     * @param tvbsProfile A string containing user's TVBS profile data.
     */
    private void completeSocialLogin(String profile, String profileData, String tvbsProfile) {
        // A LoginActivity registered for events finishes itself on closeLoginActivity. The login
        // page closes first, then the profile is saved, and only then is the alert shown whose OK
        // button finishes this page.
        EventBus.getDefault().post(new NewsTypes(NewsTypes.NewsType.closeLoginActivity));
        CrmManager.getInstance().saveProfile(this, profile, profileData, tvbsProfile);
        DialogUtils.showAlert(this, getString(R.string.dialog_register_success), finishListener);
    }

    /**
     * Step two of Social Media registration process.<br>
     * Sends the user's basic data together with the email account.<br>
     * If server responds "success", completeSocialLogin() is called, else a dialog is shown.<br>
     *
     * @param apiToken The member API token.
     * @param socialRegister The encoded registration data.
     */
    private void sendSocialRegisterRequest(String apiToken, String socialRegister) {
        // The loading dialog shown here is dismissed in every callback path: failure, response and
        // parse error.
        DialogUtils.showLoading(this);
        String url = getString(R.string.web_server_host) + getString(R.string.api_social_register);

        FormBody.Builder builder = new FormBody.Builder();
        builder.add("api_token", apiToken);
        builder.add("social_register", socialRegister);

        // Every dialog in these callbacks is posted through runOnUiThread, because the callbacks
        // may arrive off the main thread.
        HttpHelper.post(url, builder.build(), new Callback() {
            /**
             * When the request failed, show dialog: "@String R.string.dialog_failed_socket_exception".
             */
            private void showConnectionError() {
                DialogUtils.showMessage(InputEmailActivity.this, getString(R.string.dialog_failed_socket_exception));
            }

            /**
             * Show dialog "message"
             * @param message a String containing dialog message.
             */
            private void showServerMessage(String message) {
                DialogUtils.showMessage(InputEmailActivity.this, message);

            }

            /**
             * When the response could not be handled, show this dialog.<br>
             * Dialog message: @String R.string.dialog_failed_socket_exception
             */
            private void showParseError() {
                DialogUtils.showMessage(InputEmailActivity.this, getString(R.string.dialog_failed_socket_exception));
            }

            @Override
            public void onFailure(Call call, IOException e) {
                DialogUtils.dismissLoading();
                runOnUiThread(this::showConnectionError);
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                DialogUtils.dismissLoading();
                try {
                    // An OkHttp body can be read only once, so the string is kept and parsed from
                    // here.
                    String body = response.body().string();
                    Log.e("sendApiSocialRegister2", body);

                    JSONObject rootJSONObject = new JSONObject(body);
                    // optString returns "" for a missing key, so a response without "type" takes
                    // the non-success branch. A missing app_message shows an empty dialog.
                    String type = rootJSONObject.optString("type");
                    String appMessage = rootJSONObject.optString("app_message");

                    /* Raw profile data. */
                    String profile = rootJSONObject.optString("profile");
                    String profileData = rootJSONObject.optString("profileData");
                    String tvbsProfile = rootJSONObject.optString("tvbsProfile");
                    // Only the exact lowercase "success" counts as success.
                    if (type.equals("success")) {
                        // completeSocialLogin saves the profile and shows a dialog, so it runs on
                        // the main thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Logger.debug(tag, "facebook註冊第二步成功!!!");
                                completeSocialLogin(profile, profileData, tvbsProfile);
                            }
                        });
                    } else {
                        runOnUiThread(() -> showServerMessage(appMessage));
                    }
                } catch (Exception e) {
                    // Reached on a null body or JSON that does not parse. The loading dialog may
                    // already be dismissed by the time this runs.
                    DialogUtils.dismissLoading();
                    runOnUiThread(this::showParseError);
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Set description bold style.<br>
     * Characters 8 to 12 and 13 to 17 are bold.
     */
    private void setBoldDescription() {
        /* Set description bold style. */
        SpannableString spannableString = new SpannableString(getString(R.string.activity_input_email_description));
        // End indices are exclusive, so characters 8 to 11 and 13 to 16 are bold, four each, and
        // character 12 stays plain. The description string must be at least 17 characters long, or
        // setSpan throws IndexOutOfBoundsException.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 8, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 13, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        descriptionText.setText(spannableString);
    }

    /**
     * Set button click listeners.
     */
    private void setClickListeners() {
        closeButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        /*
         * Submit: the email account is sent together with the profile data passed in the intent,
         * encoded, to the social registration step two API.
         */
        switch (view.getId()) {
            case R.id.activity_input_email_btn_submit:
                /* If email is empty, show a alert saying email cannot be empty. */
                if (emailInput.getText().length() == 0) {
                    DialogUtils.showMessage(this, getString(R.string.dialog_email_empty));
                    return;
                }

                /* If email format is wrong, show a alert saying email format wrong. */
                if (!ValidationUtils.isValidEmail(emailInput.getText().toString())) {
                    DialogUtils.showMessage(this, getString(R.string.dialog_register_email_wrong_format));
                    return;
                }

                trackEvent("click_member", "member_email_finish", "註冊_填寫聯絡信箱頁_完成註冊按鈕");

                /* Client send email account and user's basic profile to server. */
                JSONObject rawSocialData = new JSONObject();
                try {
                    // String.valueOf turns a null id into the text "null", so the key is always
                    // present. putOpt skips null values, so other null fields leave their keys
                    // out.
                    rawSocialData.putOpt("userID", String.valueOf(userId));
                    rawSocialData.putOpt("type", loginType);
                    // The format check above sees the untrimmed text, but the account sent to the
                    // server is trimmed.
                    rawSocialData.putOpt("account", emailInput.getText().toString().trim());
                    rawSocialData.putOpt("nickname", nickname);
                    rawSocialData.putOpt("sex", sex);
                    rawSocialData.putOpt("sex_secret", sexSecret);
                    rawSocialData.putOpt("birthday_secret", birthdaySecret);
                    // When the birthday is hidden, "birth" is still sent, as an empty string. This
                    // line throws if the birthday-secret extra was missing.
                    if (birthdaySecret.equals("1"))
                        rawSocialData.putOpt("birth", "");
                    else
                        rawSocialData.putOpt("birth", birthday);
                    rawSocialData.putOpt("chk_privacy", "1");
                    rawSocialData.putOpt("platform", "APP_Android");
                    rawSocialData.putOpt("platformCode", PushRegistrar.INSTANCE.getPlatformCode());
                    rawSocialData.putOpt("step", "two");

                    /* Terminal log. */
                    System.out.println(rawSocialData.toString());
                } catch (Exception e) {
                    // If building the JSON fails, the request is still sent with whatever fields
                    // were added before the error.
                    e.printStackTrace();
                }

                // The whole JSON text is encoded and sent as the single form field
                // social_register.
                String encodedSocialData = PayloadEncoder.encode(rawSocialData.toString());

                sendSocialRegisterRequest(CrmManager.getInstance().getApiToken(), encodedSocialData);
                break;
            case R.id.view_top_bar_btn_close:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_email);
        bindViews();
        setClickListeners();
        setBoldDescription();
        trackEvent("show_screen", "Member email_page", "註冊_填寫聯絡信箱頁");
        FirebaseTracker.INSTANCE.logScreenView("註冊_填寫聯絡信箱頁", "Member email_page");

        /* Get from previous activity. */
        Intent intent = getIntent();
        // Without an intent every field keeps its default: null for the profile values, "" for the
        // secrets and the login type.
        if (null != intent) {
            /* Get user's user ID. */
            userId = intent.getStringExtra(AppSettings.EXTRA_USER_ID);
            loginType = intent.getStringExtra(AppSettings.EXTRA_REGISTER_TYPE);
            /* Get user's name. */
            nickname = intent.getStringExtra(AppSettings.EXTRA_NICKNAME);
            /* Get user's sex. */
            sex = intent.getStringExtra(AppSettings.EXTRA_SEX);
            /* Get user's sex secret. */
            sexSecret = intent.getStringExtra(AppSettings.EXTRA_SEX_SECRET);
            /* Get user's birthday secret. */
            birthdaySecret = intent.getStringExtra(AppSettings.EXTRA_BIRTHDAY_SECRET);
            /* Get user's birthday. */
            birthday = intent.getStringExtra(AppSettings.EXTRA_BIRTHDAY);

            System.out.println("id : " + userId);
            System.out.println("name : " + nickname);
            System.out.println("sex : " + sex);
            System.out.println("sex_secret : " + sexSecret);
            System.out.println("birthday_secret : " + birthdaySecret);
            System.out.println("birthday : " + birthday);
        }
    }
}

/*
 * Drives the second step of member registration, where the user picks a gender, a birthday or
 * hides it, and accepts the terms before the data is posted to a registration endpoint. onCreate
 * binds the views, wires every clickable view to the single onClick dispatcher, and copies the
 * first step's values from the launching Intent into fields. Taps update string flags that onClick
 * validates when Next is pressed. Those flags are then packed into a JSON payload that goes to
 * either the normal or the social register request. Each HTTP callback hops back to the UI thread
 * to open the verification screen, save the social profile, or show an error.
 */
package com.valdavel.news.feature.login;

import event.NewsTypes;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.valdavel.news.R;
import com.valdavel.news.app.TVBSApplication;
import com.valdavel.news.core.network.client.HttpHelper;
import com.valdavel.news.core.utilities.tools.AnalyticsTracker;
import com.valdavel.news.core.utilities.tools.FirebaseTracker;
import com.valdavel.news.core.utilities.tools.RequestCounter;
import com.valdavel.news.core.utilities.tools.ValidationUtils;
import com.valdavel.news.manager.CrmManager;
import com.valdavel.news.manager.PushRegistrar;
import com.valdavel.news.model.MemberInfo;

import de.greenrobot.event.EventBus;
import codec.PayloadEncoder;
import logging.Logger;

import java.io.IOException;
import java.util.Calendar;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Response;

import org.json.JSONObject;

import config.AppSettings;

/**
 * 註冊第二步，填寫性別生日
 */

public class GenderActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Used as the Logger tag for the success and missing-email debug lines.
     */
    private String logTag = getClass().getSimpleName();
    private ImageView backButton = null;
    private ImageView calendarButton = null;
    private TextView birthdayText = null;
    private RadioButton maleRadio = null;
    private RadioButton femaleRadio = null;
    private RadioButton nonBinaryRadio = null;
    private CheckBox privacyCheckBox = null;
    private CheckBox secretBirthdayCheckBox = null;
    private TextView policyText = null;
    private Button nextButton = null;
    private AlertDialog dateDialog = null;
    //性別2=女 1=男 空的=沒選
    private String sex = "";
    /**
     * Set to "1" only by the non-binary radio, which also clears sex. The male and female radios
     * clear it, so at most one of sex and sexSecret is non-empty.
     */
    private String sexSecret = "";
    /**
     * "1" while the hide-birthday checkbox is ticked. When it is "1", birthday validation is
     * skipped and an empty birth is sent.
     */
    private String birthdaySecret = "";
    /**
     * "1" while the privacy checkbox is ticked, otherwise empty. It is sent as chk_privacy, and
     * Next refuses to proceed while it is empty.
     */
    private String privacyChecked = "";
    //1=一般註冊
    private String loginType = "";
    /**
     * Read from the same Intent extra as loginType. It is sent as the social payload's "type"
     * field, while loginType picks the branch.
     */
    private String registerType = "";
    private String account = "";
    private String passcode = "";
    private String confirmPassword = "";
    private String userId = "";
    private String email = "";
    private String nickname = "";
    /**
     * The picked birthday. All three fields stay 0 until the picker is first opened, and month is
     * 1-based, unlike DatePicker's 0-based months.
     */
    private int year;
    private int month;
    private int day;
    /**
     * Filled from the social register response on the HTTP callback thread. They are read later on
     * the UI thread by completeSocialLogin, which is posted only after all three are assigned.
     */
    private String profile = null;
    private String profileData = null;
    private String tvbsProfile = null;

    /**
     * Keeps year, month and day in step with the picker as the user scrolls, so the confirm button
     * can format them. They are also updated when the dialog is cancelled, so the next opening
     * starts from the cancelled choice while birthdayText stays unchanged.
     */
    private DatePicker.OnDateChangedListener dateChangedListener = new DatePicker.OnDateChangedListener() {
        @Override
        public void onDateChanged(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
            GenderActivity.this.year = year;
            // Converts the picker's 0-based month to 1-based. For example, March gives monthOfYear
            // 2, which is stored as 3.
            month = monthOfYear + 1;
            day = dayOfMonth;
        }
    };

    /**
     * Used only by the post-social-registration alert, so dismissing that alert also finishes this
     * screen.
     */
    private DialogInterface.OnClickListener cancelListener = (dialog, which) -> onCancelDialog(dialog, which);

    private void onCancelDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gender_);
        // 設定綁定
        bindViews();
        // 設定監聽
        bindClickListeners();
        // 設定會員條款、隱私權政策TextView
        setupPolicyText();

        trackEvent("show_screen", "Member register_step2_page", "註冊_填寫性別生日頁");
        FirebaseTracker.INSTANCE.logScreenView("註冊_填寫性別生日頁", "Member register_step2_page");

        // 取得跳轉時的intent資料
        Intent intent = getIntent();
        // Every value is copied as-is. An absent extra leaves its field null, and org.json putOpt
        // then omits that key from the payload rather than sending it.
        if (intent != null) {
            registerType = intent.getStringExtra(AppSettings.EXTRA_REGISTER_TYPE);
            loginType = intent.getStringExtra(AppSettings.EXTRA_REGISTER_TYPE);
            account = intent.getStringExtra(AppSettings.EXTRA_EMAIL);
            passcode = intent.getStringExtra(AppSettings.EXTRA_PASSCODE);
            confirmPassword = intent.getStringExtra(AppSettings.EXTRA_CONFIRM_PASSCODE);
            userId = intent.getStringExtra(AppSettings.EXTRA_USER_ID);
            email = intent.getStringExtra(AppSettings.EXTRA_EMAIL);
            nickname = intent.getStringExtra(AppSettings.EXTRA_NICKNAME);
            System.out.println("loginType : " + loginType);
            System.out.println("account : " + account);
            System.out.println("id : " + userId);
            System.out.println("email : " + email);
            System.out.println("name : " + nickname);
        }

        // Seeds privacyChecked from the checkbox's initial state, because onClick only updates it
        // when the box is tapped.
        if (privacyCheckBox.isChecked())
            privacyChecked = "1";
        else
            privacyChecked = "";
    }

    /**
     * 設定會員條款、隱私權政策TextView
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void setupPolicyText() {
        // The spans cover the fixed character ranges [12,16) and [17,22) of the string resource.
        // If that text or a translation changes, these offsets must be changed with it, or setSpan
        // will colour and link the wrong characters or throw when the text is too short.
        SpannableString spannableString = new SpannableString(getString(R.string.text_hint_policy_read));
        int textColor = ContextCompat.getColor(this, R.color.color_sign_in_term);
        spannableString.setSpan(new ForegroundColorSpan(textColor), 12, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(textColor), 17, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Opens the in-app web page in terms mode. The privacy span below does the same in privacy
        // mode, and each logs its own analytics event first.
        ClickableSpan termsSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                trackEvent("my", "member_register_step2_policy", "註冊_服務條款");
                Intent intent = new Intent(GenderActivity.this, InfoWebView2Activity.class);
                intent.putExtra(AppSettings.EXTRA_WEB_TYPE, AppSettings.WEB_TYPE_TERMS);
                startActivity(intent);
            }
        };

        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                trackEvent("my", "member_register_step2_privacy", "註冊_隱私權政策");
                Intent intent = new Intent(GenderActivity.this, InfoWebView2Activity.class);
                intent.putExtra(AppSettings.EXTRA_WEB_TYPE, AppSettings.WEB_TYPE_PRIVACY);
                startActivity(intent);
            }
        };

        spannableString.setSpan(termsSpan, 12, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privacySpan, 17, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what makes the ClickableSpans react to taps. The transparent
        // highlight hides the selection colour that would otherwise flash on tap.
        policyText.setMovementMethod(LinkMovementMethod.getInstance());
        policyText.setHighlightColor(getResources().getColor(android.R.color.transparent));
        policyText.setText(spannableString);

    }

    /**
     * Must run before bindClickListeners and setupPolicyText, which dereference these fields.
     */
    private void bindViews() {
        backButton = findViewById(R.id.register_activity_top_back_image_view);
        calendarButton = findViewById(R.id.register_activity_birthday_calendar_button);
        birthdayText = findViewById(R.id.register_activity_birthday);
        maleRadio = findViewById(R.id.register_activity_sex_male);
        femaleRadio = findViewById(R.id.register_activity_sex_female);
        nonBinaryRadio = findViewById(R.id.register_activity_sex_non_binary);
        secretBirthdayCheckBox = findViewById(R.id.signup_act_bth_secret);
        privacyCheckBox = findViewById(R.id.signup_act_privacy);
        policyText = findViewById(R.id.tv_login_policy);
        nextButton = findViewById(R.id.register_activity_instant_login_button);
    }

    /**
     * Every view is routed to the same onClick, which dispatches on the view id. A new tappable
     * view needs both a listener here and a case there.
     */
    private void bindClickListeners() {
        backButton.setOnClickListener(this);
        birthdayText.setOnClickListener(this);
        calendarButton.setOnClickListener(this);
        maleRadio.setOnClickListener(this);
        femaleRadio.setOnClickListener(this);
        nonBinaryRadio.setOnClickListener(this);
        secretBirthdayCheckBox.setOnClickListener(this);
        privacyCheckBox.setOnClickListener(this);
        nextButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Tapping either the calendar icon or the birthday text opens the same picker.
        switch (v.getId()) {
            case R.id.register_activity_top_back_image_view:
                // 返回上一頁
                finish();
                break;
            case R.id.register_activity_birthday_calendar_button:
            case R.id.register_activity_birthday:
                showDatePicker();
                break;
            case R.id.signup_act_privacy:
                if (privacyCheckBox.isChecked()) {
                    privacyChecked = "1";
                } else {
                    privacyChecked = "";
                }
                break;
            case R.id.signup_act_bth_secret:
                if (secretBirthdayCheckBox.isChecked()) {
                    birthdaySecret = "1";
                } else {
                    birthdaySecret = "";
                }
                break;
            // Each gender radio sets one flag and clears the other, so the later checks and the
            // payload see a single choice.
            case R.id.register_activity_sex_male:
                sex = "1";
                sexSecret = "";
                break;
            case R.id.register_activity_sex_female:
                sex = "2";
                sexSecret = "";
                break;
            case R.id.register_activity_sex_non_binary:
                sexSecret = "1";
                sex = "";
                break;
            case R.id.register_activity_instant_login_button:
                // Checks run in the order gender, then birthday, then terms. The first failure
                // shows its message and returns before the request counter is raised, so no
                // request is marked in flight for an invalid form.
                if (this.sex.equals("") && this.sexSecret.equals("")) {
                    //性別沒選
                    dialogs.DialogUtils.showMessage(this, getString(R.string.text_msg_pls_sel_sex));
                    return;
                }
                // Birthday is required only when it is not hidden. A non-empty value must still
                // pass ValidationUtils.isInvalidBirthday on its trimmed "yyyy/MM/dd"-style text
                // from onDatePicked.
                if (!this.birthdaySecret.equals("1")) {
                    if (this.birthdayText.getText().length() == 0) {
                        //生日沒選
                        dialogs.DialogUtils.showMessage(this, getString(R.string.text_msg_pls_sel_bday));
                        return;
                    } else {
                        if (ValidationUtils.isInvalidBirthday(this.birthdayText.getText().toString().trim())) {
                            dialogs.DialogUtils.showMessage(this, getString(R.string.text_msg_pls_sel_bday2));
                            return;
                        }
                    }
                }
                if (this.privacyChecked.equals("")) {
                    //隱私權政策沒勾
                    dialogs.DialogUtils.showMessage(this, getString(R.string.text_msg_pls_confirm_term));
                    return;
                }
                trackEvent("click_member", "member_register_step2_next", "註冊_填寫性別生日頁_下一步按鈕");
                // Marks a request as in flight for the idling resource; each request callback, or
                // the hand-off to the email screen, decrements it.
                RequestCounter.INSTANCE.getIdlingResource().increment();
                // Both branches build the same gender, birthday, privacy, platform and step
                // fields. Only the account and identity keys differ.
                JSONObject json = new JSONObject();
                // "1" selects the normal account and passcode registration. Any other value,
                // including null, falls to the social branch.
                if ("1".equals(loginType)) {
                    //這邊為一般註冊
                    try {
                        json.putOpt("account", account);
                        json.putOpt("passcode", passcode);
                        json.putOpt("confirmPassword", confirmPassword);
                        json.putOpt("sex", sex);
                        json.putOpt("sex_secret", sexSecret);
                        json.putOpt("birthday_secret", birthdaySecret);
                        // A hidden birthday is sent as an empty birth, even if a date had been
                        // picked before the box was ticked.
                        if (this.birthdaySecret.equals("1")) {
                            json.putOpt("birth", "");
                        } else {
                            json.putOpt("birth", this.birthdayText.getText().toString().trim());
                        }
                        json.putOpt("chk_privacy", privacyChecked);
                        json.putOpt("platform", "APP_Android");
                        json.putOpt("platformCode", PushRegistrar.INSTANCE.getPlatformCode());
                        json.putOpt("step", "two");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The JSON text is passed through PayloadEncoder and sent as one form field
                    // alongside the API token from CrmManager.
                    String encodedJson = PayloadEncoder.encode(json.toString());
                    // 註冊第二步
                    registerMember(CrmManager.getInstance().getApiToken(), encodedJson);

                } else {
                    // Without an email, the social registration is not sent. Control moves to the
                    // email input screen instead.
                    if (TextUtils.isEmpty(this.email)) {
                        //這邊是facebook註冊
                        Logger.debug(logTag, "email為空值");
                        // Undoes the increment made above, because no request is sent on this
                        // path.
                        RequestCounter.INSTANCE.getIdlingResource().decrement();
                        openInputEmail("singinWithFacebook");
                        return;
                    }
                    try {
                        //這邊是facebook註冊
                        json.putOpt("userID", String.valueOf(this.userId));
                        json.putOpt("type", this.registerType);
                        json.putOpt("account", this.email);
                        json.putOpt("nickname", this.nickname);
                        json.putOpt("sex", this.sex);
                        json.putOpt("sex_secret", this.sexSecret);
                        json.putOpt("birthday_secret", this.birthdaySecret);
                        if (this.birthdaySecret.equals("1")) {
                            json.putOpt("birth", "");
                        } else {
                            json.putOpt("birth", this.birthdayText.getText().toString().trim());
                        }
                        json.putOpt("chk_privacy", this.privacyChecked);
                        json.putOpt("platform", "APP_Android");
                        json.putOpt("platformCode", PushRegistrar.INSTANCE.getPlatformCode());
                        json.putOpt("step", "two");
                        System.out.println(json.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String encodedJson = PayloadEncoder.encode(json.toString());
                    // Social registration goes to a different endpoint and form field, and on
                    // success it also stores the returned profile.
                    registerSocialMember(CrmManager.getInstance().getApiToken(), encodedJson);
                }
                break;
        }
    }

    private void showDatePicker() {
        // Closes any earlier picker dialog first, so at most one is showing and dateDialog always
        // refers to the current one.
        dismissDateDialog();
        // 初始化日期選擇器的對話盒
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // 日期選擇器 ok按鈕
        builder.setPositiveButton(getString(R.string.text_field_confirm),
                (dialog, which) -> onDatePicked(dialog, which));


        // 日期選擇器 cancel按鈕
        builder.setNegativeButton(getString(R.string.text_field_cancel),
                (dialog, which) -> dismissDialog(dialog, which));

        // 初始化日期選擇器對話盒
        dateDialog = builder.create();

        View datePickerView = View.inflate(this, R.layout.dialog_datepicker,
                null);

        // 設定日期選擇器
        DatePicker datePicker = datePickerView
                .findViewById(R.id.registerDatePicker);
        // 設定超過今日則無法選取
        Calendar c = Calendar.getInstance();
        // Max date is the current moment, so future dates cannot be chosen.
        c.add(Calendar.YEAR, 0);
        long maxDate = c.getTimeInMillis();
        datePicker.setMaxDate(maxDate);

        // 設定初始日期
        if (year != 0 && month != 0 && day != 0) {
            // Reopens on the last picked or scrolled date, converting the stored 1-based month
            // back to DatePicker's 0-based month.
            datePicker.init(year, month - 1, day, dateChangedListener);
        } else {
            // The first opening starts at 1 January 1983. The fields are set too, so pressing
            // confirm without scrolling writes "1983/01/01".
            datePicker.init(1983, 0, 1, dateChangedListener);
            year = 1983;
            month = 1;
            day = 1;
        }

        // Non-cancelable, so the dialog closes only through confirm or cancel.
        dateDialog.setTitle(getString(R.string.text_field_bday));
        dateDialog.setView(datePickerView);
        // 不能按空白處跟back 來關閉
        dateDialog.setCancelable(false);
        // 顯示對話盒
        dateDialog.show();
    }

    /**
     * 日期選擇器按取消時，只關閉對話盒
     */

    private static void dismissDialog(DialogInterface dialog,
                                      int which) {
        // Leaves birthdayText unchanged, although the date listener may already have moved year,
        // month and day.
        dialog.dismiss();

    }

    /**
     * 選擇日期選擇器時的回應
     */
    private void onDatePicked(DialogInterface dialog,
                              int which) {

        // Writes the date selected in the picker into birthdayText, which validation and both
        // payloads read.
        dialog.dismiss();

        // year, month and day stay 0 until the picker is first opened, so nothing is written
        // before then.
        if (year != 0 && month != 0 && day != 0) {
            // Zero-pads month and day. For example, 2000, 3 and 5 become "2000/03/05".
            String birth = String.format("%s/%02d/%02d", year, month, day);
            birthdayText.setText(birth);
            dialog.dismiss();
        }
    }

    /**
     * Analytics failures are caught and printed so they never interrupt the registration flow. The
     * screen name is this class's simple name.
     */
    private void trackEvent(String category, String action, String label) {
        try {
            TVBSApplication.getInstance().trackFirebaseAction(getClass().getSimpleName(), category, action, label);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Setting dateDialog to null lets the next showDatePicker rebuild it from scratch. Any
     * exception from dismissing is swallowed.
     */
    private void dismissDateDialog() {
        try {
            if (dateDialog != null) {
                //對話盒顯示中,則關閉之
                if (dateDialog.isShowing()) {
                    dateDialog.dismiss();
                }

                // Cleared whether or not the dialog was showing.
                dateDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards the identity and every choice made on this screen, so the email screen can finish
     * the social registration. It then finishes this activity, so back does not return here.
     */
    private void openInputEmail(String type) {
        Intent intent = new Intent(GenderActivity.this, InputEmailActivity.class);
        intent.putExtra(AppSettings.EXTRA_USER_ID, userId);
        intent.putExtra(AppSettings.EXTRA_REGISTER_TYPE, type);
        intent.putExtra(AppSettings.EXTRA_NICKNAME, nickname);
        intent.putExtra(AppSettings.EXTRA_SEX, sex);
        intent.putExtra(AppSettings.EXTRA_SEX_SECRET, sexSecret);
        intent.putExtra(AppSettings.EXTRA_BIRTHDAY_SECRET, birthdaySecret);
        intent.putExtra(AppSettings.EXTRA_BIRTHDAY, birthdayText.getText().toString().trim());
        startActivity(intent);
        finish();
    }

    /**
     * 打開verification Letter頁
     */
    private void openVerificationLetter() {
        // Maps the flags with non-binary first, then "1" as male. Any other sex value maps to
        // female, which validation limits to "2".
        MemberInfo info = new MemberInfo();
        info.setAccount(account);

        if ("1".equals(sexSecret)) {
            info.setGender("non-binary");
        } else if ("1".equals(sex)) {
            info.setGender("male");
        } else {
            info.setGender("female");
        }
        if ("1".equals(birthdaySecret)) {
            info.setBirthday("");
        } else {
            info.setBirthday(birthdayText.getText().toString().trim());
        }

        // Records an email sign-up, then replaces this screen with the verification-letter screen.
        AnalyticsTracker.INSTANCE.trackSignUp("email");
        Intent intent = new Intent(GenderActivity.this, VerificationLetterActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * 註冊第二步，送出的data如下:
     * . account:註冊帳號
     * . passcode:註冊密碼
     * . confirmPassword:註冊密碼
     * . sex:性別
     * . birth:生日
     * . chk_privacy: 同意會員條款、隱私權政策1=勾選、空字串=無勾選
     */
    private void registerMember(String tvbsToken, String data) {
        // The loading dialog is dismissed in every callback path. The idling counter is
        // decremented once in each path as well, balancing the increment in onClick.
        dialogs.DialogUtils.showLoading(this);
        // The endpoint is the base URL resource plus the step-two path resource.
        String url = getString(R.string.url_tvbstaege) + getString(R.string.url_register2);
        FormBody.Builder requestBody = new FormBody.Builder();
        requestBody
                .add("api_token", tvbsToken);
        requestBody
                .add("register_info", data);
        // UI work in both callbacks is posted with runOnUiThread, because the callback may run off
        // the main thread.
        HttpHelper.post(url, requestBody.build(),
                new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        dialogs.DialogUtils.dismissLoading();
                        RequestCounter.INSTANCE.getIdlingResource().decrement();

                        runOnUiThread(() -> showNetworkError());

                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(Call call, Response response)
                            throws IOException {
                        dialogs.DialogUtils.dismissLoading();
                        RequestCounter.INSTANCE.getIdlingResource().decrement();

                        try {
                            // A body that is not JSON, or a failed read, lands in the catch block,
                            // which shows the generic data-failure message.
                            String resultData = response.body().string();
                            Log.e("sendApiRegister2", resultData);
                            JSONObject json = new JSONObject(resultData);
                            // optString yields "" for a missing key, so a response without type is
                            // treated as an error, and one without app_message shows an empty
                            // message.
                            String type = json.optString("type");
                            String message = json.optString("app_message");

                            if (type.equals("success")) {
                                //註冊成功
                                runOnUiThread(() -> onRegisterSuccess());
                            } else {
                                //錯誤
                                runOnUiThread(() -> showMessage(message));
                            }

                        } catch (Exception e) {
                            dialogs.DialogUtils.dismissLoading();
                            runOnUiThread(() -> showParseError());
                            e.printStackTrace();
                        }

                    }

                    // These helpers run on the UI thread via runOnUiThread. The network-failure
                    // and parse-failure helpers show the same text.
                    private void onRegisterSuccess() {
                        Logger.debug(logTag, "一般註冊第二步成功!!!");
                        openVerificationLetter();
                    }

                    private void showMessage(String message) {
                        dialogs.DialogUtils.showMessage(GenderActivity.this, message);
                    }

                    private void showParseError() {
                        dialogs.DialogUtils.showMessage(GenderActivity.this, getString(R.string.app_get_data_fail));
                    }

                    private void showNetworkError() {
                        dialogs.DialogUtils.showMessage(GenderActivity.this, getString(R.string.app_get_data_fail));
                    }
                });

    }

    /**
     * 社群註冊第二步
     */
    private void registerSocialMember(String tvbsToken, String data) {
        // Mirrors registerMember, but posts the payload as social_register to the social register
        // endpoint.
        dialogs.DialogUtils.showLoading(this);
        String url = getString(R.string.url_tvbstaege) + getString(R.string.url_social_register);
        FormBody.Builder requestBody = new FormBody.Builder();
        requestBody
                .add("api_token", tvbsToken);
        requestBody
                .add("social_register", data);

        HttpHelper.post(url, requestBody.build(),
                new Callback() {

                    @Override
                    public void onFailure(Call call, IOException e) {
                        dialogs.DialogUtils.dismissLoading();
                        RequestCounter.INSTANCE.getIdlingResource().decrement();
                        runOnUiThread(() -> showNetworkError());

                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(Call call, Response response)
                            throws IOException {
                        dialogs.DialogUtils.dismissLoading();
                        RequestCounter.INSTANCE.getIdlingResource().decrement();
                        try {
                            String resultData = response.body().string();
                            Log.e("sendApiSocialRegister2", resultData);
                            JSONObject json = new JSONObject(resultData);
                            String type = json.optString("type");
                            String message = json.optString("app_message");
                            // Stored before the type check, so they hold the response's values, or
                            // "" where keys are missing, even on failure. Only the success path
                            // uses them.
                            profile = json.optString("profile");
                            profileData = json.optString("profileData");
                            tvbsProfile = json.optString("tvbsProfile");

                            if (type.equals("success")) {
                                //註冊成功
                                runOnUiThread(() -> onSocialRegisterSuccess());
                            } else {
                                //錯誤
                                runOnUiThread(() -> showMessage(message));
                            }

                        } catch (Exception e) {
                            dialogs.DialogUtils.dismissLoading();
                            runOnUiThread(() -> showParseError());
                            e.printStackTrace();
                        }

                    }

                    // Reached only when type is "success". It runs on the UI thread, after the
                    // profile fields are set.
                    private void onSocialRegisterSuccess() {
                        Logger.debug(logTag, "facebook註冊第二步成功!!!");
                        completeSocialLogin();
                    }

                    private void showMessage(String message) {
                        dialogs.DialogUtils.showMessage(GenderActivity.this, message);
                    }

                    private void showParseError() {
                        dialogs.DialogUtils.showMessage(GenderActivity.this, getString(R.string.app_get_data_fail));
                    }

                    private void showNetworkError() {
                        dialogs.DialogUtils.showMessage(GenderActivity.this, getString(R.string.app_get_data_fail));
                    }
                });

    }

    /**
     * 完成社群登入
     */
    private void completeSocialLogin() {
        // Posts closeLoginActivity on the default EventBus so subscribers can close the login
        // screens still on the stack.
        EventBus.getDefault().post(new NewsTypes(NewsTypes.NewsType.closeLoginActivity));
        // Persists the three profile strings from the social register response through CrmManager.
        CrmManager.getInstance().saveProfile(GenderActivity.this, profile, profileData, tvbsProfile);
        // Shows the update-info alert, and cancelListener finishes this activity when the alert is
        // dismissed.
        dialogs.DialogUtils.showAlert(GenderActivity.this, getString(R.string.app_update_info), cancelListener);
    }

}

/*
 * Runs the two-step email sign-up against a local NewsApiServer whose forms list records each
 * posted form in order and whose requests list records method and path. The resource server URL is
 * mapped to it in AppSettings.serverUrls, and CrmManager gets a token built from one the server
 * issues; each form must carry it as api_token. Step one is sent twice: a taken email shows the
 * server's message and starts nothing, a new one starts GenderActivity. That intent then drives
 * GenderActivity, whose post starts VerificationLetterActivity, where the new account signs in.
 * The server answers on another thread, so await polls the main looper; the finally block tears
 * down open pages, the URL mapping and the session.
 */
package com.valdavel.news.feature.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.valdavel.news.R;
import com.valdavel.news.manager.AccountManager;
import com.valdavel.news.manager.CrmManager;
import com.valdavel.news.server.NewsApiServer;

import codec.PayloadEncoder;
import config.AppSettings;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The sign-up by email: the first step's encoded form goes to the member API stand-in; an email it already knows shows
 * its message, a new one moves on to GenderActivity with the form's values and closes the page. The second step sends
 * the account with gender, birthday and consent; the new account then signs in on the verification letter page.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    /** Runs the main looper until the condition holds: the member API answers on OkHttp's thread. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // The wait is capped at ten seconds; the assert below then fails instead of hanging.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // The answer is posted to the main looper from another thread, so the loop sleeps
            // between idles until it arrives.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Returns null rather than failing when there is no dialog or message yet, because await calls
     * it repeatedly while waiting.
     */
    private static String shownMessage() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /**
     * The password and its confirmation match, so only the email decides how the server answers.
     */
    private static void fill(RegisterActivity activity, String email) {
        ((EditText) activity.findViewById(R.id.edt_member_register_step1_user_id)).setText(email);
        ((EditText) activity.findViewById(R.id.edt_member_register_step1_passcode)).setText("abc12345");
        ((EditText) activity.findViewById(R.id.edt_member_register_step1_confirm_password)).setText("abc12345");
        activity.findViewById(R.id.btn_member_register_step1_register).performClick();
    }

    private static JSONObject payload(NewsApiServer api, int form) throws Exception {
        // register_info is Base64 of UTF-8 JSON; form counts from zero in posting order.
        return new JSONObject(new String(Base64.getDecoder().decode(api.forms.get(form).get("register_info")), StandardCharsets.UTF_8));
    }

    @Test
    public void emailRegisterPostsBothStepsAndTheNewAccountSignsIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<RegisterActivity> controller = null;
        ActivityController<GenderActivity> gender = null;
        ActivityController<VerificationLetterActivity> letter = null;
        try (NewsApiServer api = NewsApiServer.start()) {
            // Requests meant for the real server go to the local one for this test only.
            AppSettings.serverUrls.put(app.getString(R.string.tvbs_real_url), api.baseUrl());
            // The CRM token as TVBSActivity builds it from the one api/token issues.
            String apiToken = PayloadEncoder.encode(api.issueToken() + "_YOUR_CRM_SALT");
            CrmManager.getInstance().setToken(apiToken);
            controller = Robolectric.buildActivity(RegisterActivity.class, new Intent(app, RegisterActivity.class)).setup();
            RegisterActivity activity = controller.get();

            // Unticked, the newsletter is declined.
            activity.findViewById(R.id.linear_member_register_step1_news).performClick();
            fill(activity, "taken@example.org");
            // The message text comes from the server's answer for an email it knows.
            await(() -> "This email is already registered.".equals(shownMessage()));
            // The taken email starts no next page.
            assertNull(shadowOf(activity).getNextStartedActivity());

            fill(activity, "new@example.org");
            // peek leaves the intent queued, so it can still be read further down.
            await(() -> shadowOf(activity).peekNextStartedActivity() != null);

            // Form 0 is the taken email's and form 1 the new one's.
            assertEquals(2, api.forms.size());
            assertEquals(apiToken, api.forms.get(1).get("api_token"));
            assertEquals("new@example.org", payload(api, 1).getString("account"));
            assertEquals("one", payload(api, 1).getString("step"));
            // A declined newsletter is sent as an empty string.
            assertEquals("", payload(api, 1).getString("news"));
            assertTrue(api.requests.contains("POST /member/api/register"));

            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(GenderActivity.class.getName(), next.getComponent().getClassName());
            // GenderActivity gets the register type, email and passcode it sends in step two.
            assertEquals("1", next.getStringExtra(AppSettings.EXTRA_REGISTER_TYPE));
            assertEquals("new@example.org", next.getStringExtra(AppSettings.EXTRA_EMAIL));
            assertEquals("abc12345", next.getStringExtra(AppSettings.EXTRA_PASSCODE));
            assertTrue(activity.isFinishing());
            controller.pause().stop().destroy();
            // Set to null so the finally block does not destroy this page a second time.
            controller = null;

            gender = Robolectric.buildActivity(GenderActivity.class, next).setup();
            GenderActivity step2 = gender.get();
            // The female choice is sent as sex 2, checked below.
            step2.findViewById(R.id.register_activity_sex_female).performClick();
            // The picker's preset date, confirmed as it opens, is the birthday.
            step2.findViewById(R.id.register_activity_birthday).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Idling applies the confirmed date to the birthday field.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("1983/01/01", ((TextView) step2.findViewById(R.id.register_activity_birthday)).getText().toString());
            step2.findViewById(R.id.signup_act_bth_secret).performClick();
            // The secret-birthday and privacy clicks complete the form before the instant login
            // button.
            step2.findViewById(R.id.signup_act_privacy).performClick();
            step2.findViewById(R.id.register_activity_instant_login_button).performClick();
            await(() -> shadowOf(step2).peekNextStartedActivity() != null);
            // Form 2 is the step-two post, after the two step-one forms.
            JSONObject info = payload(api, 2);
            assertEquals("new@example.org", info.getString("account"));
            assertEquals("abc12345", info.getString("passcode"));
            assertEquals("two", info.getString("step"));
            assertEquals("2", info.getString("sex"));

            // The intent step two started opens the verification letter page.
            letter = Robolectric.buildActivity(VerificationLetterActivity.class, shadowOf(step2).getNextStartedActivity()).setup();
            VerificationLetterActivity signIn = letter.get();
            ((EditText) signIn.findViewById(R.id.et_account)).setText("new@example.org");
            ((EditText) signIn.findViewById(R.id.et_pass_word)).setText("abc12345");
            signIn.findViewById(R.id.btn_login).performClick();
            // The sign-in answers through the main looper.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("new@example.org", AWSMobileClient.getInstance().getUsername());
            assertEquals(signIn.getString(R.string.register_success), ShadowToast.getTextOfLatestToast());
        } finally {
            // The account's login state outlives the test: an open page would answer the next test's sign-in.
            if (controller != null) controller.pause().stop().destroy();
            if (gender != null) gender.pause().stop().destroy();
            if (letter != null) letter.pause().stop().destroy();
            // The URL mapping is static, so it is cleared for later tests.
            AppSettings.serverUrls.clear();
            AccountManager.getInstance().clearSession();
        }
    }
}

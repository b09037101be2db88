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

import com.valdavel.news.R;
import com.valdavel.news.manager.CrmManager;
import com.valdavel.news.server.NewsApiServer;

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

/**
 * The first sign-up step by email: the encoded form goes to the member API stand-in; an email it already knows shows
 * its message, a new one moves on to GenderActivity with the form's values and closes the page.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    /** Runs the main looper until the condition holds: the member API answers on OkHttp's thread. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static String shownMessage() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    private static void fill(RegisterActivity activity, String email) {
        ((EditText) activity.findViewById(R.id.edt_member_register_step1_user_id)).setText(email);
        ((EditText) activity.findViewById(R.id.edt_member_register_step1_passcode)).setText("abc12345");
        ((EditText) activity.findViewById(R.id.edt_member_register_step1_confirm_password)).setText("abc12345");
        activity.findViewById(R.id.btn_member_register_step1_register).performClick();
    }

    @Test
    public void emailRegisterPostsTheEncodedFormAndMovesOnToGender() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<RegisterActivity> controller = null;
        try (NewsApiServer api = NewsApiServer.start()) {
            AppSettings.serverUrls.put(app.getString(R.string.tvbs_real_url), api.baseUrl());
            CrmManager.getInstance().setToken("dG9rZW4=");
            controller = Robolectric.buildActivity(RegisterActivity.class, new Intent(app, RegisterActivity.class)).setup();
            RegisterActivity activity = controller.get();

            fill(activity, "taken@example.org");
            await(() -> "This email is already registered.".equals(shownMessage()));
            assertNull(shadowOf(activity).getNextStartedActivity());

            fill(activity, "new@example.org");
            await(() -> shadowOf(activity).peekNextStartedActivity() != null);

            assertEquals(2, api.forms.size());
            assertEquals("dG9rZW4=", api.forms.get(1).get("api_token"));
            JSONObject info = new JSONObject(new String(Base64.getDecoder().decode(api.forms.get(1).get("register_info")),
                    StandardCharsets.UTF_8));
            assertEquals("new@example.org", info.getString("account"));
            assertEquals("one", info.getString("step"));
            assertTrue(api.requests.contains("POST /member/api/register"));

            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(GenderActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("1", next.getStringExtra(AppSettings.EXTRA_REGISTER_TYPE));
            assertEquals("new@example.org", next.getStringExtra(AppSettings.EXTRA_EMAIL));
            assertEquals("abc12345", next.getStringExtra(AppSettings.EXTRA_PASSCODE));
            assertTrue(activity.isFinishing());
        } finally {
            // The account's login state outlives the test: an open page would answer the next test's sign-in.
            if (controller != null) controller.pause().stop().destroy();
            AppSettings.serverUrls.clear();
        }
    }
}

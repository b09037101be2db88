/*
 * Opens LoginActivity through start, which keeps the controller so the close hook can take it
 * through pause, stop and destroy after each test. The first test taps login with both fields
 * empty and reads the hint from the latest AlertDialog. The second gives the in-memory
 * AWSMobileClient a password and attributes for one email, enters them on the page and checks four
 * results: the client recorded the sign-in, AccountManager reports signed in, the success toast
 * showed and the page finished. Its finally block clears the session even when an assertion fails.
 */
package com.valdavel.news.feature.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.valdavel.news.R;
import com.valdavel.news.manager.AccountManager;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The login page: the login button with empty fields shows the code's hint; an email sign-in through the Cognito
 * stand-in ends with the success toast and the page finished.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private ActivityController<LoginActivity> controller;

    private LoginActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
        // The controller is kept in a field because close needs it after the test method returns.
        controller = Robolectric.buildActivity(LoginActivity.class, intent).setup();
        return controller.get();
    }

    /** The account's login state outlives a test: a page left open would answer the next test's sign-in. */
    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    @Test
    public void loginWithEmptyFieldsAsksForEmailAndPassword() {
        LoginActivity activity = start();
        // The empty-field check runs before any sign-in call, so the dialog can be read without
        // idling the looper.
        activity.findViewById(R.id.activity_login_btn_login).performClick();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals(activity.getString(R.string.dialog_edit_email_password_empty),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void emailSignInThroughCognitoFinishesThePage() {
        AWSMobileClient cognito = AWSMobileClient.getInstance();
        // Passwords and attributes are keyed by the email; sub is the Cognito user's unique
        // identifier.
        cognito.passwords.put("bob@example.org", "secret34");
        Map<String, String> attributes = new HashMap<>();
        attributes.put("sub", "m-7");
        attributes.put("email", "bob@example.org");
        cognito.attributes.put("bob@example.org", attributes);
        try {
            LoginActivity activity = start();
            ((EditText) activity.findViewById(R.id.activity_login_et_email)).setText("bob@example.org");
            ((EditText) activity.findViewById(R.id.activity_login_et_password)).setText("secret34");
            activity.findViewById(R.id.activity_login_btn_login).performClick();
            // The sign-in answers through the main looper, so it is idled before the results are
            // checked.
            shadowOf(Looper.getMainLooper()).idle();

            assertTrue(cognito.signIns.contains("bob@example.org"));
            assertTrue(AccountManager.getInstance().isSignedIn());
            // The login success toast uses the registar_success string.
            assertEquals(activity.getString(R.string.registar_success), ShadowToast.getTextOfLatestToast());
            assertTrue(activity.isFinishing());
        } finally {
            // The session is shared with later tests, so it is cleared even when an assertion
            // above fails.
            AccountManager.getInstance().clearSession();
        }
    }
}

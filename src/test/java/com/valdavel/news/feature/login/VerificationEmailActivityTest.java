/*
 * Each test signs a new email up through the in-memory client, whose codes map holds the latest
 * code mailed to each email. It then opens VerificationEmailActivity with that email under the
 * "email" extra. tap fills both fields, clicks one button and idles the main looper, so each check
 * after it sees the page's answer. The first test resends and confirms with the new code, then
 * checks that email_verified became "true", the toast and the finished page. The second checks the
 * empty-passcode hint and the client's wrong-code message, with email_verified left "false".
 */
package com.valdavel.news.feature.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.client.Callback;
import com.amazonaws.mobile.client.results.SignUpResult;
import com.valdavel.news.R;

import java.util.Collections;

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
 * Email verification by the mailed code: a resend mails a new code, which confirms the sign-up; an empty password
 * and a wrong code show their messages.
 */
@RunWith(RobolectricTestRunner.class)
public class VerificationEmailActivityTest {
    /**
     * The client is a process-wide instance, so accounts made by one test remain for the next;
     * each test uses its own email.
     */
    private final AWSMobileClient cognito = AWSMobileClient.getInstance();
    private ActivityController<VerificationEmailActivity> controller;

    private VerificationEmailActivity open(String email) {
        // A failed sign-up throws from onError, so setup stops the test before the code checks
        // could mislead; the result itself is not needed.
        cognito.signUp(email, "secret78", Collections.singletonMap("email", email), null, new Callback<SignUpResult>() {
            public void onResult(SignUpResult result) {
            }

            public void onError(Exception e) {
                throw new AssertionError(e);
            }
        });
        // The page is told which account to verify only through this extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerificationEmailActivity.class).putExtra("email", email);
        controller = Robolectric.buildActivity(VerificationEmailActivity.class, intent).setup();
        return controller.get();
    }

    /**
     * Both fields are set on every tap, even for the resend, where they stay empty.
     */
    private static void tap(VerificationEmailActivity activity, int id, String passcode, String code) {
        ((EditText) activity.findViewById(R.id.edt_member_register_step1_passcode)).setText(passcode);
        ((EditText) activity.findViewById(R.id.edt_member_verification_email_confirm_code)).setText(code);
        activity.findViewById(id).performClick();
        // Idling lets the client's answer reach the page before any check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String shownMessage() {
        // Assumes a dialog was shown; with none, this throws and fails the test.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @After
    public void close() {
        // Destroys the page each test opened, since the client and login state outlive the test.
        controller.pause().stop().destroy();
    }

    @Test
    public void resentCodeConfirmsTheEmail() {
        VerificationEmailActivity activity = open("joe@example.org");
        // The first code is kept only to show the resend replaced it.
        String first = cognito.codes.get("joe@example.org");

        tap(activity, R.id.btn_member_verification_email_resend, "", "");
        assertEquals(activity.getString(R.string.member_verification_email_success), shownMessage());
        // A resend mails a different code, stored under the same email.
        assertNotEquals(first, cognito.codes.get("joe@example.org"));

        // Confirming with the current code, after the resend, sets email_verified.
        tap(activity, R.id.btn_member_verification_email_send, "secret78", cognito.codes.get("joe@example.org"));
        assertEquals("true", cognito.attributes.get("joe@example.org").get("email_verified"));
        assertEquals(activity.getString(R.string.member_personal_info_success), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyPasswordAndWrongCodeShowTheirMessages() {
        VerificationEmailActivity activity = open("amy@example.org");

        tap(activity, R.id.btn_member_verification_email_send, "", "");
        // An empty passcode gets the page's own hint.
        assertEquals(activity.getString(R.string.member_login_empty_passcode), shownMessage());

        tap(activity, R.id.btn_member_verification_email_send, "secret78", "12345");
        // A code that was not mailed gets the client's error text, and the email stays unverified.
        assertEquals("Invalid verification code provided, please try again.", shownMessage());
        assertEquals("false", cognito.attributes.get("amy@example.org").get("email_verified"));
    }
}

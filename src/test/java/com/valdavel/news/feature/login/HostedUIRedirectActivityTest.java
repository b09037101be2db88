/*
 * Each test opens LoginActivity, taps its Google button to start the hosted sign-in, then starts
 * HostedUIRedirectActivity with a browsable VIEW intent carrying the redirect URI, as a browser
 * would. googleSignInReturnsBy idles the main looper and checks the redirect page finishes itself.
 * The in-memory client's authCodes map says which username a code signs in. After each test the
 * login page is destroyed and the session cleared, because login state outlives a test.
 */
package com.valdavel.news.feature.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobileconnectors.cognitoauth.activities.CustomTabsManagerActivity;
import com.valdavel.news.R;
import com.valdavel.news.manager.AccountManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The hosted sign-in's redirect: Google on the login page opens the hosted UI; the browser comes back by the redirect
 * URI, whose code signs the member in, or whose error fails the sign-in with its text.
 */
@RunWith(RobolectricTestRunner.class)
public class HostedUIRedirectActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by googleSignInReturnsBy in every test and torn down in close.
     */
    private ActivityController<LoginActivity> login;

    private HostedUIRedirectActivity googleSignInReturnsBy(String redirectUri) {
        login = Robolectric.buildActivity(LoginActivity.class, new Intent(app, LoginActivity.class)).setup();
        // The Google tap must come before the redirect, so a sign-in is waiting to receive it.
        login.get().findViewById(R.id.activity_login_btn_google).performClick();
        // The BROWSABLE category matches how a browser delivers the deep link back to the app.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(redirectUri)).addCategory(Intent.CATEGORY_BROWSABLE);
        HostedUIRedirectActivity activity = Robolectric.buildActivity(HostedUIRedirectActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The redirect page finishes in both outcomes, success and error.
        assertTrue(activity.isFinishing());
        return activity;
    }

    @After
    public void close() {
        login.pause().stop().destroy();
        AccountManager.getInstance().clearSession();
    }

    @Test
    public void codeSignsTheMemberIn() {
        // Makes c0de a code that the client exchanges for this username.
        AWSMobileClient.getInstance().authCodes.put("c0de", "kim@example.org");
        HostedUIRedirectActivity activity = googleSignInReturnsBy("valdavelnews://signin/?code=c0de&state=s1");

        assertTrue(AccountManager.getInstance().isSignedIn());
        assertEquals("kim@example.org", AWSMobileClient.getInstance().getUsername());
        // Started last: a member without gender and birthday goes on to fill them in.
        assertEquals(GenderCognitoActivity.class.getName(),
                shadowOf(login.get()).getNextStartedActivity().getComponent().getClassName());
        // The redirect page hands the URI on to the library's CustomTabsManagerActivity with its
        // query kept, so the code reaches the waiting flow.
        Intent forwarded = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomTabsManagerActivity.class.getName(), forwarded.getComponent().getClassName());
        assertEquals("c0de", forwarded.getData().getQueryParameter("code"));
    }

    @Test
    public void errorFailsTheSignInWithItsDescription() {
        // The plus sign in the query decodes to a space in the description.
        googleSignInReturnsBy("valdavelnews://signin/?error=access_denied&error_description=User+cancelled");

        assertFalse(AccountManager.getInstance().isSignedIn());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog joins the error code and its description with a vertical bar.
        assertEquals("access_denied|User cancelled", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }
}

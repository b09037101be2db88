/*
 * Signs a member in through AccountManager against the in-memory client, makes them the push user,
 * then opens LogoutActivity. The checks cover the sign-out from Cognito, one more Insider logout
 * and an empty push user id.
 */
package com.valdavel.news.feature.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.useinsider.insider.Insider;
import com.valdavel.news.manager.AccountManager;
import com.valdavel.news.manager.PushRegistrar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The log-out page: a signed-in member ends signed out of Cognito and Insider, and no longer the push/analytics user;
 * the page closes.
 */
@RunWith(RobolectricTestRunner.class)
public class LogoutActivityTest {
    @Test
    public void signedInMemberIsSignedOutAndThePageCloses() {
        AWSMobileClient.getInstance().passwords.put("lee@example.org", "secret56");
        AccountManager.getInstance().signIn("lee@example.org", "secret56");
        // Idling completes the sign-in before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AccountManager.getInstance().isSignedIn());
        // As the login page does on success: the member becomes the push/analytics user.
        PushRegistrar.INSTANCE.refreshUser();
        // A non-empty id here shows the empty id at the end comes from the log-out.
        assertFalse(PushRegistrar.INSTANCE.getUserId().isEmpty());
        // Recorded before the page opens, so the plus one below means exactly one Insider logout.
        int logouts = Insider.Instance.getCurrentUser().logoutCount;

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LogoutActivity.class);
        ActivityController<LogoutActivity> controller = Robolectric.buildActivity(LogoutActivity.class, intent).setup();
        // The log-out completes through the main looper.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(AccountManager.getInstance().isSignedIn());
        assertEquals(logouts + 1, Insider.Instance.getCurrentUser().logoutCount);
        assertTrue(controller.get().isFinishing());
        // The push user id is read only after the page is destroyed, so its whole lifecycle has
        // run.
        controller.pause().stop().destroy();
        assertEquals("", PushRegistrar.INSTANCE.getUserId());
    }
}

/*
 * Runs the sign-up's gender page against an in-memory AWSMobileClient whose public maps hold
 * passwords and user attributes by email. The member is signed in through AccountManager first,
 * and the page's save is then read back from that member's attribute map. A Closes subscriber on
 * the default EventBus records each NewsTypes event posted, and shownMessage reads the latest
 * alert dialog. The finally block destroys the page, unregisters the subscriber and clears the
 * session, because all three are process-wide and would otherwise reach later tests.
 */
package com.valdavel.news.feature.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.valdavel.news.R;
import com.valdavel.news.manager.AccountManager;

import de.greenrobot.event.EventBus;
import event.NewsTypes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The sign-up's gender page: an empty form shows the code's hint; a filled one saves the profile through the Cognito
 * stand-in and, on SUCCESS, posts closeLoginActivity and shows the success dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class GenderCognitoActivityTest {
    /**
     * greenrobot EventBus calls a public method named onEvent whose parameter type matches the
     * posted object, so each NewsTypes post adds its type here in posting order.
     */
    public static class Closes {
        public final List<NewsTypes.NewsType> types = new ArrayList<>();

        public void onEvent(NewsTypes event) {
            types.add(event.getType());
        }
    }

    /**
     * Fails the test when no dialog was shown; otherwise returns the message text of the latest
     * dialog, cast to the AppCompat AlertDialog.
     */
    private static String shownMessage() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void emptyFormAsksForGenderAndFilledFormFinishesTheSignUp() {
        AWSMobileClient cognito = AWSMobileClient.getInstance();
        // The password and attributes are keyed by email; sub is the Cognito user's unique
        // identifier.
        cognito.passwords.put("ann@example.org", "secret12");
        Map<String, String> attributes = new HashMap<>();
        attributes.put("sub", "m-42");
        attributes.put("email", "ann@example.org");
        cognito.attributes.put("ann@example.org", attributes);
        AccountManager.getInstance().signIn("ann@example.org", "secret12");
        // The sign-in completes through the main looper, so it is idled before the page starts and
        // looks for a signed-in member.
        shadowOf(Looper.getMainLooper()).idle();

        Closes closes = new Closes();
        EventBus.getDefault().register(closes);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GenderCognitoActivity.class);
        ActivityController<GenderCognitoActivity> controller = Robolectric.buildActivity(GenderCognitoActivity.class, intent).setup();
        try {
            GenderCognitoActivity activity = controller.get();

            // With no gender chosen, next shows the hint dialog instead of saving; nothing is
            // idled because the dialog appears at once.
            activity.findViewById(R.id.gender_btn_next).performClick();
            assertEquals(activity.getString(R.string.string_register_gender_hint), shownMessage());

            activity.findViewById(R.id.gender_radio_male).performClick();
            // The no-birthday box takes the place of a date, and the statement click gives
            // consent, so the form is complete.
            activity.findViewById(R.id.gender_nobirthday_checkbox).performClick();
            activity.findViewById(R.id.gender_statement).performClick();
            activity.findViewById(R.id.gender_btn_next).performClick();
            // Idling lets the attribute update and its callback run before anything is checked.
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals("male", cognito.attributes.get("ann@example.org").get("gender"));
            // Skipping the birthday saves an empty birthdate string rather than leaving the key
            // out.
            assertEquals("", cognito.attributes.get("ann@example.org").get("birthdate"));
            // The secret birthday is an answer: the next sign-in does not ask again.
            assertFalse(AccountManager.getInstance().needsProfileInfo());
            assertTrue(closes.types.contains(NewsTypes.NewsType.closeLoginActivity));
            // The success dialog replaces the hint dialog as the latest one shown.
            assertEquals(activity.getString(R.string.string_register_success), shownMessage());
        } finally {
            // The screen observes the shared login state: destroyed, it leaves later sign-ins alone.
            controller.destroy();
            EventBus.getDefault().unregister(closes);
            AccountManager.getInstance().clearSession();
        }
    }
}

// Stand-in for Google's User Messaging Platform (com.google.android.ump:user-messaging-platform, not served): the
// consent information of the app, kept in the app's preferences, and the consent form, which is taken as answered
// when it is shown.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public final class UserMessagingPlatform {
    /** How many consent forms were shown (answered) in this process. */
    public static int formsShown;

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation(context.getApplicationContext());
    }

    /** Shows the form when consent is required (the user answers it: consent obtained), then calls the listener. */
    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        ConsentInformation info = getConsentInformation(activity);
        if (info.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
            formsShown++;
            info.setConsentStatus(ConsentInformation.ConsentStatus.OBTAINED);
        }
        listener.onConsentFormDismissed(null);
    }
}

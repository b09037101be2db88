package dialogs;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Sends the user to the app's store page, or to the service's mailbox.
 */
public class VerificationFeatureController {
    private final Context context;

    public VerificationFeatureController(Context context) {
        this.context = context;
    }

    /**
     * Opens a mail to the service's contact address.
     */
    public void contactUs() {
        try {
            context.startActivity(new Intent(Intent.ACTION_SENDTO,
                    Uri.parse("mailto:" + context.getString(com.valdavel.news.R.string.contact_us_email))));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the store app at packageName, or its web page when no store app is installed.
     */
    public static void openAppStore(Context context, String packageName) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}

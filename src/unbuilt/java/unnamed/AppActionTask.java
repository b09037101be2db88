/*
 * Runs one context-bound action, chosen by a byte code, each time it is invoked. The actions are:
 * resolving one of two session data-store files, finishing an Activity, passing the context
 * through ContextHelper, opening the app's notification settings, composing a contact email,
 * sharing text, or opening the app's store page. The code and the context are fixed at
 * construction, so an instance repeats the same action on every call. Actions that produce no
 * value return the shared a29.a object.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.valdavel.news.R;

import java.io.File;

public final class AppActionTask implements v83 {
    public final byte action;
    public final Context context;

    public AppActionTask(Context context, byte action) {
        this.action = action;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        a29 unit = a29.a;
        Context context = this.context;
        // Codes 0 to 6 each select one action. Any other value, including a negative byte, falls
        // to the default branch, which opens the store page.
        switch (action) {
            case 0:
                File file = FileUtils.resolveDataFile(context, "firebaseSessions/sessionConfigsDataStore.data");
                FileValidator.checkNotNull(file);
                return file;
            case 1:
                File file2 = FileUtils.resolveDataFile(context, "firebaseSessions/sessionDataStore.data");
                FileValidator.checkNotNull(file2);
                return file2;
            case 2:
                // The finish only happens when the context is an Activity; other contexts are left
                // untouched, and the call still returns the unit.
                Activity activity = null;
                if (context instanceof Activity) {
                    activity = (Activity) context;
                }
                if (activity != null) {
                    activity.finish();
                }
                return unit;
            case 3:
                return ContextHelper.from(context);
            case 4:
                Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
                context.startActivity(intent);
                return unit;
            case 5:
                ExternalLinkHelper linkHelper = ExternalLinkHelper.INSTANCE;
                String subject = context.getString(R.string.settings_contact_subject);
                subject.getClass();
                // The body template gets three arguments: the version name with the version code
                // in parentheses (e.g. "1.0(5)"), the Android release, and the manufacturer and
                // model joined by a space.
                String body = context.getString(R.string.settings_contact_body, new Object[]{String.valueOf(new StringBuilder(AppInfo.versionName).append("(").append(AppInfo.versionCode).append(")")), Build.VERSION.RELEASE, StringConcat.concat(Build.MANUFACTURER, " ", Build.MODEL)});
                body.getClass();
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                Uri mailto = Uri.parse("mailto:");
                mailto.getClass();
                emailIntent.setData(mailto);
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{""});
                // The subject and body extras are attached only when non-empty, so an empty string
                // resource adds no extra.
                if (subject.length() > 0) {
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                }
                if (body.length() > 0) {
                    emailIntent.putExtra(Intent.EXTRA_TEXT, body);
                }
                // startActivity throws when no activity can handle the SENDTO intent. The
                // exception is logged instead of propagated, and the unit is still returned.
                try {
                    context.startActivity(emailIntent);
                } catch (Exception e) {
                    LogcatLogger.log(e, Log.ERROR, "ContextUtils", "No email app installed");
                }
                return unit;
            case 6:
                ExternalLinkHelper shareHelper = ExternalLinkHelper.INSTANCE;
                context.getClass();
                ExternalLinkHelper.shareText(context, "", "");
                return unit;
            default:
                ExternalLinkHelper storeHelper = ExternalLinkHelper.INSTANCE;
                context.getClass();
                // The store page is opened for this app's own package name.
                String packageName = context.getPackageName();
                packageName.getClass();
                ExternalLinkHelper.openInPlayStore(context, packageName);
                return unit;
        }
    }
}

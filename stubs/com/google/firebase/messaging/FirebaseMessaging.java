// Stand-in for Firebase Cloud Messaging's token source and delivery (com.google.firebase:firebase-messaging, not
// served; its tokens and messages come from Google's servers, which this machine does not reach). It issues one
// token per install, kept in the app's own storage as Firebase keeps it; deliverMessage/deliverNewToken hand a
// message or a new token to the app as Firebase does: an intent started through Android for the service the
// manifest declares for MESSAGING_EVENT (the first one Android resolves, or the one named).
package com.google.firebase.messaging;

import android.app.ActivityThread;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;
import java.util.Map;
import java.util.UUID;

public class FirebaseMessaging {
    public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";
    public static final String EXTRA_TOKEN = "token";
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences store(Context context) {
        return context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
    }

    private static String issueToken(Context context) {
        String token = UUID.randomUUID().toString().replace("-", "") + ":APA91b" + UUID.randomUUID().toString().replace("-", "");
        store(context).edit().putString(EXTRA_TOKEN, token).commit();
        return token;
    }

    /** This install's token: issued on first use and kept until the app's data is cleared. */
    public Task<String> getToken() {
        Context context = ActivityThread.currentApplication();
        String token = store(context).getString(EXTRA_TOKEN, null);
        return Tasks.forResult(token != null ? token : issueToken(context));
    }

    /** Hands a data message to the app's messaging service; returns the intent Android was asked to start. */
    public static Intent deliverMessage(Context context, Class<?> service, Map<String, String> data) {
        Intent intent = new Intent(ACTION_MESSAGING_EVENT);
        for (Map.Entry<String, String> entry : data.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        return deliver(context, service, intent);
    }

    /** Issues this install a new token (as when Firebase rotates it) and hands it to the app's messaging service. */
    public static Intent deliverNewToken(Context context, Class<?> service) {
        return deliver(context, service, new Intent(ACTION_NEW_TOKEN).putExtra(EXTRA_TOKEN, issueToken(context)));
    }

    private static Intent deliver(Context context, Class<?> service, Intent intent) {
        intent.setPackage(context.getPackageName());
        if (service != null) {
            intent.setComponent(new ComponentName(context, service));
        } else {
            List<ResolveInfo> services = context.getPackageManager()
                    .queryIntentServices(new Intent(ACTION_MESSAGING_EVENT).setPackage(context.getPackageName()), 0);
            if (services.isEmpty()) return null;
            intent.setComponent(new ComponentName(context, services.get(0).serviceInfo.name));
        }
        context.startService(intent);
        return intent;
    }
}

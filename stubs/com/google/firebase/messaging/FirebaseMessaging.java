// Stand-in for Firebase Cloud Messaging's token source (com.google.firebase:firebase-messaging; its token comes
// from Google's servers, which this machine does not reach): answers the token held in `token`.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    public static String token = "stand-in-fcm-token";

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        return Tasks.forResult(token);
    }
}

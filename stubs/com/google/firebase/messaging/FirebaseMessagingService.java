// Stand-in for Firebase Cloud Messaging's service base (com.google.firebase:firebase-messaging, not served): as
// Firebase's, it takes the intents that FirebaseMessaging starts it with and, off the main thread, hands a message
// to onMessageReceived and a new token to onNewToken, then stops itself.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public abstract class FirebaseMessagingService extends Service {
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        executor.execute(() -> {
            try {
                if (intent != null && FirebaseMessaging.ACTION_NEW_TOKEN.equals(intent.getAction())) {
                    onNewToken(intent.getStringExtra(FirebaseMessaging.EXTRA_TOKEN));
                } else if (intent != null && intent.getExtras() != null) {
                    onMessageReceived(new RemoteMessage(intent.getExtras()));
                }
            } finally {
                stopSelfResult(startId);
            }
        });
        return START_NOT_STICKY;
    }

    /** Waits until the messages and tokens handed over so far have been handled. */
    public static boolean awaitIdle(long timeoutMs) throws Exception {
        executor.submit(() -> { }).get(timeoutMs, TimeUnit.MILLISECONDS);
        return true;
    }
}

// Stand-in for the Insider SDK (com.useinsider:insider, not served): keeps the partner name and the splash
// activity the app hands it, and the callback the app registers (a test calls its doAction as Insider
// would); its current user records a logout; it keeps the push messages handed to it.
package com.useinsider.insider;

import android.app.Application;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Insider {
    public static final Insider Instance = new Insider();
    public String partnerName;
    public Class<?> splashActivity;

    public void init(Application application, String partnerName) {
        this.partnerName = partnerName;
    }

    public void setSplashActivity(Class<?> splashActivity) {
        this.splashActivity = splashActivity;
    }

    public InsiderCallback callback;
    private final InsiderUser currentUser = new InsiderUser();

    public void registerInsiderCallback(InsiderCallback callback) {
        this.callback = callback;
    }

    public InsiderUser getCurrentUser() {
        return currentUser;
    }

    public final List<RemoteMessage> fcmNotifications = new CopyOnWriteArrayList<>();

    public void handleFCMNotification(Context context, RemoteMessage message) {
        fcmNotifications.add(message);
    }
}

/*
 * Sends data pushes through the Firebase messaging library's delivery call and checks that Android
 * was asked to start FcmIntentService with that same intent. It then runs the service and reads
 * the outcome from the shadow NotificationManager, the Insider instance and PushRegistrar. A local
 * NewsApiServer supplies notification pictures. One test covers how a full push renders, what
 * tapping it opens, and that a repeated title posts nothing new. Another covers the category
 * filter and the push switch kept in the "settings" preferences; the last covers Insider pushes
 * and token rotation.
 */
package com.valdavel.news.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.StyleSpan;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.useinsider.insider.Insider;
import com.valdavel.news.R;
import com.valdavel.news.app.TVBSApplication;
import com.valdavel.news.main.SplashActivity;
import com.valdavel.news.manager.PushRegistrar;
import com.valdavel.news.model.BaseNewsItem;
import com.valdavel.news.server.NewsApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/** Pushes handed to the app as Firebase hands them: started through Android for the manifest's service. */
@RunWith(RobolectricTestRunner.class)
public class FcmIntentServiceTest {
    private TVBSApplication app;
    private NewsApiServer api;
    private NotificationManager notifications;

    @Before
    public void setUp() throws Exception {
        app = (TVBSApplication) RuntimeEnvironment.getApplication();
        api = NewsApiServer.start();
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @After
    public void tearDown() {
        api.close();
    }

    /** Delivers through the stand-in, then runs the service Android was asked to start. */
    private void deliver(Intent sent) throws Exception {
        // getNextStartedService removes the intent from the queue, so each call consumes exactly
        // the start its push caused. A missing start fails the equality check.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(sent, started);
        assertEquals(FcmIntentService.class.getName(), started.getComponent().getClassName());
        // startCommand(0, 1) passes no flags and start id 1. The next two lines wait for the
        // messaging service's handed-off work to go idle, then run whatever it posted to the main
        // thread.
        Robolectric.buildService(FcmIntentService.class, started).create().startCommand(0, 1);
        FirebaseMessagingService.awaitIdle(20000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes keys and values in alternation. An odd count throws ArrayIndexOutOfBoundsException at
     * the last key, and a repeated key keeps its later value.
     */
    private void push(String... keyValues) throws Exception {
        Map<String, String> data = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) data.put(keyValues[i], keyValues[i + 1]);
        deliver(FirebaseMessaging.deliverMessage(app, null, data));
    }

    /**
     * The second push repeats the first push's title with another pid and no picture, and the
     * count of one shows it posted nothing new. bigtitle becomes the notification title and title
     * becomes its text.
     */
    @Test
    public void pushPostsBoldTitleAndPictureOpeningSplashWithItsNewsOnce() throws Exception {
        push("title", "Storm nears", "bigtitle", "Storm", "category3", "life", "pid", "77",
                "url", "https://news.valdavel.com.tw/life/77", "attachment", api.baseUrl() + "images/push-77.png");
        push("title", "Storm nears", "category3", "life", "pid", "78");

        assertEquals(1, shadowOf(notifications).size());
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("news", notification.getChannelId());
        assertEquals("Storm nears", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Spanned title = (Spanned) notification.extras.getCharSequence(Notification.EXTRA_TITLE);
        assertEquals("Storm", title.toString());
        // A single StyleSpan across the title is how the bold title is checked.
        assertEquals(1, title.getSpans(0, title.length(), StyleSpan.class).length);
        // EXTRA_PICTURE is set only if the attachment URL on the local server was fetched and
        // decoded into an image.
        assertNotNull(notification.extras.getParcelable(Notification.EXTRA_PICTURE));

        // getSavedIntent returns the intent wrapped by the PendingIntent, so the tap target and
        // its parcelled news item can be read without firing it.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        BaseNewsItem item = tap.getParcelableExtra("KEY_NEWS_INTENT_PARAMS_KEY");
        assertEquals("77", item.getID());
        assertEquals("https://news.valdavel.com.tw/life/77", item.getShareUrl());
    }

    /**
     * The preferences persist between the pushes within this test. With filter_enabled true,
     * neither an empty category3 nor a missing one posts. With the filter false, the empty one
     * posts. With push false, even a categorised push adds nothing to the count of one.
     */
    @Test
    public void uncategorisedPushFollowsTheFilterAndNothingPostsWhilePushIsOff() throws Exception {
        app.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putBoolean("filter_enabled", true).commit();
        push("title", "No category", "category3", "", "pid", "1");
        push("title", "No category key", "pid", "4");
        assertEquals(0, shadowOf(notifications).size());

        app.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putBoolean("filter_enabled", false).commit();
        push("title", "No category again", "category3", "", "pid", "2");
        assertEquals(1, shadowOf(notifications).size());

        app.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putBoolean("push", false).commit();
        push("title", "Push is off", "category3", "life", "pid", "3");
        assertEquals(1, shadowOf(notifications).size());
    }

    @Test
    public void insiderPushGoesToInsiderAndANewTokenIsRegistered() throws Exception {
        // With source Insider, the push is added to Insider's list of received FCM messages and
        // the app posts nothing; the last entry in that list is this push.
        push("source", "Insider", "title", "From Insider");
        assertEquals(0, shadowOf(notifications).size());
        assertEquals("From Insider", Insider.Instance.fcmNotifications.get(Insider.Instance.fcmNotifications.size() - 1).getData().get("title"));

        // Idling first runs pending main-thread work, so first reads the registrar's token before
        // the rotation.
        shadowOf(Looper.getMainLooper()).idle();
        String first = PushRegistrar.INSTANCE.getDeviceToken();
        deliver(FirebaseMessaging.deliverNewToken(app, null));
        // After deliverNewToken, the library's current token must differ from the earlier one. The
        // registrar must then keep the new token and the one it replaced.
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        assertTrue(!token.equals(first));
        assertEquals(token, PushRegistrar.INSTANCE.getTokenRegistration().getToken());
        assertEquals(first, PushRegistrar.INSTANCE.getTokenRegistration().getPreviousToken());
        assertEquals(token, PushRegistrar.INSTANCE.getDeviceToken());
    }
}

/*
 * Drives the push service under Robolectric with intents from FirebaseMessaging.deliverNewToken
 * and deliverMessage. It then checks what reaches a NewsApiServer started for each test, the
 * stored token, WorkManager and the notification manager. setUp maps the app's api_domain entry in
 * AppSettings.serverUrls to that server's base URL, so the app's API requests go there, and
 * tearDown closes it. The service's work can finish after startCommand returns, so each test polls
 * with await. The token test covers the first send, skipping an unchanged token, passing the
 * previous token, and not saving on failure; the other tests cover the WorkManager fallback and
 * notifications.
 */
package com.valdavel.news.notification.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonObject;
import com.valdavel.news.Host;
import com.valdavel.news.R;
import com.valdavel.news.app.TVBSApplication;
import com.valdavel.news.server.NewsApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import config.AppSettings;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import unnamed.PushTokenSyncer;
import unnamed.TokenSettings;
import unnamed.TokenSyncFailed;
import unnamed.TokenSyncUnchanged;

/** The Compose generation's push service, handed tokens and messages as Firebase hands them, by its name. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyFirebaseMessagingServiceTest {
    private TVBSApplication app;
    /**
     * A new server is started in setUp and closed in tearDown; tests read its recorded pushTokens
     * and requests.
     */
    private NewsApiServer api;

    @Before
    public void setUp() throws Exception {
        app = (TVBSApplication) RuntimeEnvironment.getApplication();
        api = NewsApiServer.start();
        AppSettings.serverUrls.put(app.getString(R.string.api_domain), api.baseUrl());
    }

    @After
    public void tearDown() {
        api.close();
    }

    /**
     * Polls up to 400 times with 25 ms sleeps, about 10 s in all, idling the main looper each
     * round so posted work runs, then fails the test if the condition still does not hold.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }

    private void deliver(Intent sent) {
        // The deliver helpers are expected to have started the service; the started intent is
        // taken from the shadow app and checked to target MyFirebaseMessagingService before it is
        // used.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(MyFirebaseMessagingService.class.getName(), started.getComponent().getClassName());
        // create followed by startCommand runs the service lifecycle as the system would, with
        // flags 0 and start id 1.
        Robolectric.buildService(MyFirebaseMessagingService.class, started).create().startCommand(0, 1);
    }

    /**
     * Runs a suspend lambda to completion on the calling thread with runBlocking, so Java can call
     * suspend functions such as sendToken and Flow first.
     */
    private static Object run(kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super Object>, Object> block) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    @Test
    public void newTokenIsSentAndSavedOnceAReplacedOneSendsTheOldAndAFailedOneIsNotSaved() throws Exception {
        TokenSettings settings = KoinJavaComponent.get(TokenSettings.class);
        PushTokenSyncer sync = KoinJavaComponent.get(PushTokenSyncer.class);

        deliver(FirebaseMessaging.deliverNewToken(app, MyFirebaseMessagingService.class));
        // The token just delivered is read back from FirebaseMessaging to compare with what the
        // server received.
        String first = FirebaseMessaging.getInstance().getToken().getResult();
        // Waiting for the mutex to be released as well as for the request lets the save that
        // follows the send finish before settings are read.
        await(() -> !sync.getMutex().isLocked() && api.pushTokens.size() == 1);
        JsonObject sent = api.pushTokens.get(0);
        assertEquals(first, sent.get("token").getAsString());
        // The first registration sends previous_token as JSON null and enabled as true.
        assertTrue(sent.get("previous_token").isJsonNull());
        assertTrue(sent.get("enabled").getAsBoolean());
        assertEquals(first, valueOf(settings));

        // Sending the already saved token returns TokenSyncUnchanged and makes no request, as the
        // count staying at 1 shows.
        assertSame(TokenSyncUnchanged.INSTANCE, run((scope, cont) -> sync.sendToken(first, true, cont)));
        assertEquals(1, api.pushTokens.size());

        deliver(FirebaseMessaging.deliverNewToken(app, MyFirebaseMessagingService.class));
        String second = FirebaseMessaging.getInstance().getToken().getResult();
        await(() -> !sync.getMutex().isLocked() && api.pushTokens.size() == 2);
        assertEquals(second, api.pushTokens.get(1).get("token").getAsString());
        // The second registration names the first token as previous_token.
        assertEquals(first, api.pushTokens.get(1).get("previous_token").getAsString());
        assertEquals(second, valueOf(settings));

        // With the server closed, sendToken returns TokenSyncFailed and the stored token stays the
        // second one.
        api.close();
        assertTrue(run((scope, cont) -> sync.sendToken("third", true, cont)) instanceof TokenSyncFailed);
        assertEquals(second, valueOf(settings));
    }

    @Test
    public void failedSendIsLeftToWorkManager() throws Exception {
        Host.createProviders();
        api.close();
        deliver(FirebaseMessaging.deliverNewToken(app, MyFirebaseMessagingService.class));
        // The failed send must show up as unique work named push_token_registration in state
        // ENQUEUED, while the server records no token.
        await(() -> !pending().isEmpty());
        assertEquals(WorkInfo.State.ENQUEUED, pending().get(0).getState());
        assertTrue(api.pushTokens.isEmpty());
    }

    /**
     * Blocks on the WorkManager future and rethrows checked exceptions unchecked, so the method
     * can be called inside await's BooleanSupplier.
     */
    private List<WorkInfo> pending() {
        try {
            return WorkManager.getInstance(app).getWorkInfosForUniqueWork("push_token_registration").get();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The current stored token is the first value the token flow emits.
     */
    private static String valueOf(TokenSettings settings) {
        try {
            return (String) run((scope, cont) -> FlowKt.first(settings.getTokenFlow(), cont));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Test
    public void messagePostsItsPictureAndTapOpensMainActivityWithItsData() throws Exception {
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Map<String, String> data = new HashMap<>();
        data.put("link", "https://news.valdavel.com.tw/life/5");
        data.put("gcm.notification.title", "Typhoon");
        data.put("gcm.notification.body", "Schools close");
        // The image URL points at the test's server, so the picture download can be seen in its
        // request log.
        data.put("gcm.notification.image", api.baseUrl() + "images/typhoon.png");
        deliver(FirebaseMessaging.deliverMessage(app, MyFirebaseMessagingService.class, data));
        // The second message reuses the map with another link and no image, so it must give a
        // separate notification with no picture.
        data.put("link", "https://news.valdavel.com.tw/life/6");
        data.remove("gcm.notification.image");
        deliver(FirebaseMessaging.deliverMessage(app, MyFirebaseMessagingService.class, data));
        await(() -> shadowOf(notifications).size() == 2);

        // Notifications are looked up with the link's String.hashCode as the id, which is why the
        // two messages use different links.
        Notification withPicture = shadowOf(notifications).getNotification("https://news.valdavel.com.tw/life/5".hashCode());
        assertEquals(app.getString(R.string.default_notification_channel_id), withPicture.getChannelId());
        // The channel must be created, not only named on the notification.
        assertNotNull(notifications.getNotificationChannel(withPicture.getChannelId()));
        assertEquals("Typhoon", withPicture.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertNotNull(withPicture.extras.getParcelable(Notification.EXTRA_PICTURE));
        assertTrue(api.requests.contains("GET /images/typhoon.png"));
        // getSavedIntent returns the intent wrapped by the PendingIntent, that is, what a tap
        // would start.
        Intent tap = shadowOf(withPicture.contentIntent).getSavedIntent();
        assertEquals("com.valdavel.news.MainActivity", tap.getComponent().getClassName());
        assertEquals("https://news.valdavel.com.tw/life/5", tap.getStringExtra("link"));

        Notification plain = shadowOf(notifications).getNotification("https://news.valdavel.com.tw/life/6".hashCode());
        assertEquals("Schools close", plain.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNull(plain.extras.getParcelable(Notification.EXTRA_PICTURE));
        // The tap intent carries the link but none of the gcm.notification keys.
        assertFalse(tap.hasExtra("gcm.notification.title"));
    }
}

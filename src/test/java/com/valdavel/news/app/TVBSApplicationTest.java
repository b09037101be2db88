/*
 * Checks what starting the process sets up, using TVBSApplication as Robolectric creates it plus
 * the providers that Host.createProviders adds. The first test goes through the Application's
 * start in order: lifecycle state, settings, logging, crash and GA setup, push registration, the
 * asynchronous SDK initializers and mParticle options, then comScore's start on the first splash.
 * Work finished on other threads is waited for with await. The second test covers the tracking
 * methods' drop rules and where events go. The third feeds mParticle's batch creation listener a
 * prepared batch and checks which messages it keeps.
 */
package com.valdavel.news.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.comscore.Analytics;
import com.comscore.PublisherConfiguration;
import com.cyratra.android.Taboola;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.mparticle.MParticle;
import com.useinsider.insider.Insider;
import com.valdavel.news.Host;
import com.valdavel.news.R;
import com.valdavel.news.main.SplashActivity;
import com.valdavel.news.manager.PushRegistrar;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import config.AppSettings;

/** The process start as Android runs it: Robolectric creates TVBSApplication from the manifest. */
@RunWith(RobolectricTestRunner.class)
public class TVBSApplicationTest {
    /**
     * Polls up to 1200 times, idling the main looper and sleeping 25 ms each round, which gives
     * about 30 s. A final idle and check after the loop fail the test through assertTrue if the
     * condition never held.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void processStartSetsUpTrackingPushSdksAndComScoreOnFirstSplash() throws Exception {
        TVBSApplication app = (TVBSApplication) RuntimeEnvironment.getApplication();
        // With the providers created but no activity started, the process lifecycle is expected to
        // stand at CREATED.
        Host.createProviders();
        assertEquals(Lifecycle.State.CREATED, ProcessLifecycleOwner.get().getLifecycle().getCurrentState());
        assertSame(app, TVBSApplication.getInstance());
        assertTrue(TVBSApplication.traces.get("app_startup").started);
        assertNotNull(AppSettings.settings);
        assertEquals("35", TVBSApplication.checkLog.getAppOS());
        assertEquals(AppSettings.settings.getDeviceIdentify(), TVBSApplication.checkLog.getDeviceIdentify());
        assertEquals(Boolean.TRUE, FirebaseCrashlytics.getInstance().collectionEnabled);
        List<Tracker> trackers = GoogleAnalytics.getInstance(app).trackers;
        // Takes the most recently added tracker from the shared list.
        Tracker gaTracker = trackers.get(trackers.size() - 1);
        assertEquals(R.xml.app_settings, gaTracker.configResId);
        assertTrue(gaTracker.advertisingIdCollection);

        // The token fetched at start is registered with the member id and device id of the settings.
        await(() -> PushRegistrar.INSTANCE.getRegistration() != null);
        // Once registered, the registration must carry the same token that FirebaseMessaging hands
        // out and the device id from the settings.
        assertEquals(FirebaseMessaging.getInstance().getToken().getResult(), PushRegistrar.INSTANCE.getRegistration().getToken());
        assertEquals(AppSettings.settings.getDeviceIdentify(), PushRegistrar.INSTANCE.getRegistration().getDeviceIdentify());

        // The four initializers.
        await(() -> MobileAds.appMuted && com.facebook.FacebookSdk.isInitialized()
                && Insider.Instance.splashActivity == SplashActivity.class
                && AWSMobileClient.getInstance().initializeCount > 0 && Taboola.getPublisherInfo() != null);
        assertEquals("YOUR_INSIDER_PARTNER_NAME", Insider.Instance.partnerName);
        assertEquals("YOUR_TABOOLA_PUBLISHER_ID", Taboola.getPublisherInfo().getPublisherName());

        assertEquals(MParticle.Environment.Production, MParticle.getInstance().options.environment);
        assertEquals(app.getString(R.string.mIdentifiedAPI_key_production), MParticle.getInstance().options.apiKey);
        assertEquals("tvbs_plan_v2", MParticle.getInstance().options.dataplanId);

        // comScore starts once, with the first splash.
        int starts = Analytics.startCount;
        // Creating another activity, such as ExitActivity, must not start comScore. Two splash
        // creations must start it exactly once between them.
        Robolectric.buildActivity(com.valdavel.news.feature.shared.ExitActivity.class).create();
        assertEquals(starts, Analytics.startCount);
        Robolectric.buildActivity(SplashActivity.class).create();
        Robolectric.buildActivity(SplashActivity.class).create();
        assertEquals(starts + 1, Analytics.startCount);
        // The publisher id is read from the most recently added client configuration.
        List<?> clients = Analytics.getConfiguration().clients;
        assertEquals(app.getString(R.string.adp_comscore_publisher_id), ((PublisherConfiguration) clients.get(clients.size() - 1)).publisherId);
    }

    @Test
    public void trackingCallsFollowTheirRules() {
        TVBSApplication app = (TVBSApplication) RuntimeEnvironment.getApplication();
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(app);
        // Cleared so that index 0 and index 1 below refer to this test's events.
        fa.eventNames.clear();
        fa.eventParams.clear();

        // A label or action containing "null" is dropped; null bundles send nothing.
        app.trackFirebaseAction("w", "click", "null", "label");
        // Also dropped: the label "nullable" contains "null" even though it is not exactly "null".
        app.trackFirebaseAction("w", "click", "open", "nullable");
        app.trackFirebaseEvent("w", "e", null);
        app.trackGa4Event("e", null);
        assertTrue(fa.eventNames.isEmpty());

        // Set before tracking, so the event sets Firebase's user id to m42.
        PushRegistrar.INSTANCE.setUserId("m42");
        app.trackFirebaseAction("w", "click", "open", "menu");
        assertEquals("click", fa.eventNames.get(0));
        assertEquals("open", fa.eventParams.get(0).getString("action"));
        assertEquals("menu", fa.eventParams.get(0).getString("label"));
        assertEquals("m42", fa.userId);

        // A blank id, a single space, leaves Firebase's user id null on the next event.
        PushRegistrar.INSTANCE.setUserId(" ");
        Bundle b = new Bundle();
        b.putString("k", "v");
        app.trackGa4Event("ga4", b);
        assertEquals("ga4", fa.eventNames.get(1));
        assertNull(fa.userId);

        // GA v4: each event and screen view goes through the default tracker and the app's tracker.
        GoogleAnalytics ga = GoogleAnalytics.getInstance(app);
        List<Map<String, String>> sent = new ArrayList<>();
        List<Integer> before = new ArrayList<>();
        // Hit counts are noted per tracker beforehand, so only hits added by the two calls below
        // are collected.
        for (Tracker t : ga.trackers) before.add(t.hits.size());
        int dispatches = ga.dispatchCount;
        app.trackGaEvent("cat", "act", "lab");
        app.trackScreenView("Home");
        for (int i = 0; i < before.size(); i++) {
            List<Map<String, String>> hits = ga.trackers.get(i).hits;
            sent.addAll(hits.subList(before.get(i), hits.size()));
        }
        // Two calls each reach two trackers, so 2 × 2 = 4 hits: two event hits and two screen
        // views.
        assertEquals(4, sent.size());
        assertEquals(2, sent.stream().filter(h -> "event".equals(h.get("&t")) && "cat".equals(h.get("&ec"))
                && "act".equals(h.get("&ea")) && "lab".equals(h.get("&el"))).count());
        assertEquals(2, sent.stream().filter(h -> "screenview".equals(h.get("&t")) && "Home".equals(h.get("&cd"))).count());
        // The two calls together add exactly one dispatch.
        assertEquals(dispatches + 1, ga.dispatchCount);
    }

    @Test
    public void mParticleBatchFilterKeepsAstOnlyWithIfrOrIu() throws Exception {
        // Called first so the application and its mParticle options exist before the listener is
        // read.
        RuntimeEnvironment.getApplication();
        // Seven entries go in. The plain "e" message, the "ast" message with iu and the "AST"
        // message with ifr are kept. The bare "ast" message, the "ast" message with both flags
        // false, and the non-object entries 7 and "x" are dropped, which leaves 3.
        JSONObject batch = new JSONObject("{\"msgs\":[{\"dt\":\"e\"},{\"dt\":\"ast\"},{\"dt\":\"ast\",\"iu\":true},"
                + "{\"dt\":\"AST\",\"ifr\":true},{\"dt\":\"ast\",\"ifr\":false,\"iu\":false},7,\"x\"]}");
        JSONObject out = MParticle.getInstance().options.batchCreationListener.onBatchCreated(batch);
        JSONArray msgs = out.getJSONArray("msgs");
        assertEquals(3, msgs.length());
        assertEquals("e", msgs.getJSONObject(0).getString("dt"));
        assertTrue(msgs.getJSONObject(1).getBoolean("iu"));
        assertTrue(msgs.getJSONObject(2).getBoolean("ifr"));

        JSONObject noMsgs = new JSONObject("{\"mpid\":1}");
        // A batch without msgs comes back unchanged.
        assertEquals("{\"mpid\":1}", MParticle.getInstance().options.batchCreationListener.onBatchCreated(noMsgs).toString());
        // The filtered batch gains no mpid key that its input did not have.
        assertFalse(out.has("mpid"));
    }
}

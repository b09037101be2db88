/*
 * Robolectric tests of a banner placement. Each test starts a fresh HTTP server, points the SDK at
 * it and inits it, then builds a banner on a real activity. It checks the listener callbacks, the
 * events the server recorded and what the web view loaded. The static await and startSdk here are
 * reused by the other SDK tests.
 */
package com.cyratra.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Activity;
import android.os.Looper;

import com.cyratra.android.global_components.network.TBLNetworkManager;
import com.cyratra.android.listeners.TBLClassicBannerListener;
import com.cyratra.android.server.SdkServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/** A publisher's banner, as the example builds it: Taboola.init, a page, a placement, fetchContent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TBLClassicBannerUnitTest {
    SdkServer server;
    /**
     * Synchronized, so callbacks from other threads append in the order they ran.
     */
    final List<String> seen = Collections.synchronizedList(new ArrayList<>());
    final TBLClassicBannerListener listener = new TBLClassicBannerListener() {
        @Override public void onAdReceiveSuccess() { seen.add("loaded"); }
        @Override public void onAdReceiveFail(String error) { seen.add("failed: " + error); }
        @Override public void bannerDidShow() { seen.add("shown"); }
    };

    /**
     * Polls up to 400 times, idling the main looper and then sleeping 25 ms, about 10 s in all. A
     * last idle and assert make a condition that is still false fail the test instead of hanging
     * it.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    /**
     * Starts the stand-in, points the SDK at it and inits the SDK (for the app's publisher: the SDK's state is static,
     * and the app's tests read it).
     */
    static SdkServer startSdk() throws Exception {
        SdkServer server = SdkServer.start();
        TBLNetworkManager.serverUrl = server.url();
        Taboola.init(new TBLPublisherInfo("YOUR_TABOOLA_PUBLISHER_ID"));
        // Init finishes in the background, so this returns only once the configuration has been
        // loaded.
        await(() -> Taboola.getTBLImpl().loadAndGetConfigManager().getConfiguration() != null);
        return server;
    }

    @Before
    public void setUp() throws Exception {
        server = startSdk();
    }

    @After
    public void tearDown() {
        server.close();
    }

    TBLClassicUnit banner(String placement) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TBLClassicUnit banner = Taboola.getClassicPage("https://news.example/article/1", "article")
                .buildBanner(activity, placement, "banner-mode", listener);
        // Attached as the activity's content, so the banner sits in a window it can show in.
        activity.setContentView(banner);
        return banner;
    }

    @Test
    public void bannerLoadsItsPlacementAndServerRecordsLoadAndShow() throws Exception {
        TBLClassicUnit banner = banner("Below Article Banner").fetchContent();
        // Two server events, didLoad then didShow. The listener saw the matching two, and the web
        // view's HTML holds the served article title.
        await(() -> server.events("Banner").size() == 2);
        assertEquals(Arrays.asList("loaded", "shown"), seen);
        assertEquals(Arrays.asList("didLoad", "didShow"), server.events("Banner"));
        assertTrue(shadowOf(banner.getTBLWebView()).getLastLoadDataWithBaseURL().data.contains("Ten places to see this winter"));
    }

    @Test
    public void failedFetchTellsTheListenerWhy() throws Exception {
        banner("No Such Placement").fetchContent();
        await(() -> server.events("Banner").size() == 1);
        // The reason carries the exception type, the HTTP status and the server's JSON body, and
        // reaches both the listener and the server event unchanged.
        String reason = "IOException: HTTP 404: {\"message\":\"Unknown placement: No Such Placement\"}";
        assertEquals(Arrays.asList("failed: " + reason), seen);
        assertEquals(Arrays.asList("loadDidFail: " + reason), server.events("Banner"));
    }

    @Test
    public void killSwitchInConfigStopsTheBanner() throws Exception {
        server.config.put("bannerKillSwitch", true);
        // Re-inits so the kill switch set just above is part of the loaded configuration.
        Taboola.init(new TBLPublisherInfo("YOUR_TABOOLA_PUBLISHER_ID"));
        await(() -> Taboola.getTBLImpl().loadAndGetConfigManager().getConfiguration() != null);
        TBLClassicUnit banner = banner("Below Article Banner").fetchContent();
        // There is nothing to await when nothing should happen, so a fixed wait is used. Then
        // there must be no callbacks, no recommendations request and an empty banner.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(seen.isEmpty());
        assertTrue(server.requests.stream().noneMatch(r -> r.contains("/recommendations")));
        assertEquals(0, banner.getChildCount());
    }
}

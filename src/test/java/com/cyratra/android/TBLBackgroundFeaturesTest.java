/*
 * Robolectric tests that start one HTTP server for the whole class and point the SDK's network and
 * CDN URLs at it. The server is configured with kill switches and with an interstitial triggered
 * by returning to the foreground. Each test then inits the SDK through sdk() and checks one of:
 * logging, kill-switch status, the foreground interstitial and its release, device signals on
 * fetches, loader-script caching, or plug-in loading. The server and its config map are static and
 * shared, so a test that changes the config restores it before it ends. All waiting goes through
 * the banner test's await, which polls while idling the main looper.
 */
package com.cyratra.android;

import static com.cyratra.android.TBLClassicBannerUnitTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebResourceResponse;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentActivity;

import com.cyratra.android.global_components.network.TBLNetworkManager;
import com.cyratra.android.interstitial.InterstitialActivity;
import com.cyratra.android.kill_switch.TBLKillSwitchFeature;
import com.cyratra.android.kill_switch.TBLKillSwitchHandler;
import com.cyratra.android.listeners.TBLClassicBannerListener;
import com.cyratra.android.listeners.TBLClassicDeeperDiveListener;
import com.cyratra.android.plugins.TBLExternalPluginLoader;
import com.cyratra.android.server.SdkServer;
import com.cyratra.android.utils.TBLLogger;
import com.cyratra.lightnetwork.protocols.http.HttpBytesFetcher;
import com.cyratra.taboola_adx.TaboolaAdxPlugin;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * The SDK's background features as the app starts them: TaboolaInitializer calls Taboola.init,
 * which reads the manifest's meta-data, loads the stand-in's configuration and starts them.
 */
@RunWith(RobolectricTestRunner.class)
public class TBLBackgroundFeaturesTest {
    static final String PAGE_URL = "https://news.example/article/1";
    static SdkServer server;

    /** Before the app starts, so the app's own init already talks to the stand-in. */
    @BeforeClass
    public static void startServer() throws Exception {
        // Runs before any test inits the SDK, so the first configuration and any CDN download
        // already come from this server.
        server = SdkServer.start();
        TBLNetworkManager.serverUrl = server.url();
        HttpBytesFetcher.cdnUrl = server.url();
        server.config.put(TBLKillSwitchFeature.ZERO_IMPL_EXPLORE_MORE, ks(1));
        // Every version gets 1, but there is a specific entry for version 4.0.42 with status 0.
        // The kill-switch test expects 0 for this feature, so that entry wins over "all" for this
        // SDK's version.
        server.config.put(TBLKillSwitchFeature.DEVICE_SIGNALS, Map.of("ks", new Object[] {Map.of("all", 1),
                Map.of("specific", new Object[] {Map.of("version", "4.0.42", "status", 0)})}));
        // An interstitial on placement "Article Interstitial" fired by the onBackToForeground
        // trigger; the foreground test looks for this placement, URL-encoded, in the recorded
        // requests.
        server.config.put("zeroImplFeatures", Map.of("interstitial", Map.of("placementName", "Article Interstitial",
                "mode", "interstitial-mode", "pageType", "article", "pageUrl", PAGE_URL,
                "triggers", new Object[] {Map.of("type", "onBackToForeground")})));
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    /**
     * Builds the plain kill-switch shape {"ks": [{"all": all}]}, which gives one status for every
     * version.
     */
    static Map<String, Object> ks(int all) {
        return Map.of("ks", new Object[] {Map.of("all", all)});
    }

    /** The SDK once this app's features run and the configuration has arrived. */
    static TBLImpl sdk() throws InterruptedException {
        // Inits on every call and returns only once the config manager holds a configuration,
        // within the await's time limit.
        Taboola.init(new TBLPublisherInfo("YOUR_TABOOLA_PUBLISHER_ID"));
        TBLImpl sdk = Taboola.getTBLImpl();
        await(() -> sdk.loadAndGetConfigManager().getConfiguration() != null);
        return sdk;
    }

    static String read(WebResourceResponse response) throws Exception {
        // Reads the whole response body as UTF-8 and closes its stream.
        try (InputStream in = response.getData()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void manifestMetaDataSetsLogLevelAndWaitingForConfiguration() throws Exception {
        assertTrue(sdk().loadAndGetConfigManager().shouldWaitForConfiguration());
        // Earlier logs are cleared, then one debug and one info line are logged. Only "info" is
        // recorded under "TBL.Probe", so the level read from the manifest drops debug and the
        // logger prefixes "TBL." to the tag.
        ShadowLog.clear();
        TBLLogger.d("Probe", "debug");
        TBLLogger.i("Probe", "info");
        assertEquals(Collections.singletonList("info"),
                ShadowLog.getLogsForTag("TBL.Probe").stream().map(log -> log.msg).collect(Collectors.toList()));
    }

    @Test
    public void killSwitchTurnsFeaturesOffForAllOrThisVersionAndBackOnWhenConfigChanges() throws Exception {
        TBLKillSwitchHandler handler = sdk().getKillSwitchHandler();
        // Awaited because the status can settle after the configuration arrives; the expected 1
        // follows the "all" entry set in startServer.
        await(() -> Integer.valueOf(1).equals(handler.getKillSwitchStatus(TBLKillSwitchFeature.ZERO_IMPL_EXPLORE_MORE)));
        assertEquals(Integer.valueOf(0), handler.getKillSwitchStatus(TBLKillSwitchFeature.DEVICE_SIGNALS));
        // Switches explore-more to 0. The finally block puts 1 back because later tests read the
        // same static config.
        server.config.put(TBLKillSwitchFeature.ZERO_IMPL_EXPLORE_MORE, ks(0));
        try {
            // The next start reads the changed configuration.
            TBLKillSwitchHandler next = new TBLKillSwitchHandler(sdk().loadAndGetConfigManager());
            await(() -> Integer.valueOf(0).equals(next.getKillSwitchStatus(TBLKillSwitchFeature.ZERO_IMPL_EXPLORE_MORE)));
        } finally {
            server.config.put(TBLKillSwitchFeature.ZERO_IMPL_EXPLORE_MORE, ks(1));
        }
    }

    @Test
    public void backToForegroundShowsTheConfiguredInterstitial() throws Exception {
        sdk();
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        // Pausing and stopping the only activity, then starting and resuming it, sends the app to
        // the background and back, which fires the onBackToForeground trigger.
        screen.pause().stop();
        screen.start().resume();
        Application app = RuntimeEnvironment.getApplication();
        await(() -> server.requests.stream().anyMatch(r -> r.contains("placement=Article%20Interstitial")));
        // Robolectric records the activity start instead of launching it, so the test builds
        // InterstitialActivity from that intent below.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("com.cyratra.android.interstitial.InterstitialActivity", started.getComponent().getClassName());

        // The feature holds its page, as a publisher would, while the interstitial is up (the view model holds the
        // unit weakly), and lets it go once the interstitial is closed.
        ActivityController<InterstitialActivity> interstitial = Robolectric.buildActivity(InterstitialActivity.class, started).setup();
        TBLClassicInterstitialUnit unit = (TBLClassicInterstitialUnit) interstitial.get().<ViewGroup>findViewById(R.id.main_interstitial_lyt).getChildAt(0);
        // The listener is an inner class of the feature, and javac names its outer-instance field
        // this$0. Reading that field reaches the feature, and then its private shownPage.
        Field outer = unit.getInterstitialListener().getClass().getDeclaredField("this$0");
        outer.setAccessible(true);
        Object feature = outer.get(unit.getInterstitialListener());
        Field page = feature.getClass().getDeclaredField("shownPage");
        page.setAccessible(true);
        assertNotNull(page.get(feature));
        // Closes through the web view manager's bridge, then takes the activity to destroyed;
        // shownPage must be null afterwards.
        unit.getTBLWebUnit().getWebViewManager().onCloseClick();
        interstitial.pause().stop().destroy();
        assertNull(page.get(feature));
    }

    @Test
    public void unitFetchCarriesTheDeviceSignals() throws Exception {
        sdk();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The anonymous listener overrides nothing, since only the outgoing request is checked
        // here.
        Taboola.getClassicPage(PAGE_URL, "article")
                .buildBanner(activity, "Below Article Banner", "banner-mode", new TBLClassicBannerListener() { })
                .fetchContent();
        await(() -> server.requests.stream().anyMatch(r -> r.contains("placement=Below%20Article%20Banner")));
        String request = server.requests.stream().filter(r -> r.contains("placement=Below%20Article%20Banner")).findFirst().get();
        // Recorded requests read "GET <path>". Stripping the method leaves a URI whose
        // deviceSignals parameter decodes to JSON with "ff" set to "phone", "ui" holding "dm" and
        // "ss" holding "rc".
        JSONObject signals = new JSONObject(Uri.parse(request.substring("GET ".length())).getQueryParameter("deviceSignals"));
        assertEquals("phone", signals.getString("ff"));
        assertTrue(signals.getJSONObject("ui").has("dm"));
        assertTrue(signals.getJSONObject("ss").has("rc"));
    }

    @Test
    public void loaderScriptIsFetchedOnceAndServedFromTheCache() throws Exception {
        sdk();
        TBLWebView webView = new TBLWebView(RuntimeEnvironment.getApplication());
        WebViewClient client = shadowOf(webView).getWebViewClient();
        String url = "https://cdn.cyratra.com/libtrc/example-publisher/mobile-loader.js";
        String script = "window.tblLoader = { publisher: 'example-publisher' };";
        // cdnUrl sends this CDN host to the test server. Two intercepts of one URL return the same
        // script while the server sees a single request, so the second answer comes from the
        // cache.
        assertEquals(script, read(client.shouldInterceptRequest(webView, url)));
        assertEquals(script, read(client.shouldInterceptRequest(webView, url)));
        assertEquals(1, server.requests.stream().filter(r -> r.endsWith("/mobile-loader.js")).count());
        String other = "https://cdn.cyratra.com/libtrc/other-publisher/mobile-loader.js";
        // A different publisher path gets its own script, so a cached entry is not reused for
        // another URL.
        assertEquals("window.tblLoader = { publisher: 'other-publisher' };", read(client.shouldInterceptRequest(webView, other)));
    }

    @Test
    public void pluginLoaderFindsThePluginOnTheClassPathAndGoesOnWithoutTheOthers() throws Exception {
        TBLExternalPluginLoader loader = sdk().getExternalPluginLoader();
        // The plug-in present on the test class path reports loaded and the absent one does not,
        // yet init still completed.
        assertTrue(loader.isAdxPluginLoaded());
        assertFalse(loader.isTopOnPluginLoaded());
        // A unit the page builds hands its web view to the AdX plug-in.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TBLClassicUnit unit = Taboola.getClassicPage(PAGE_URL, "article")
                .buildDeeperDive(activity, "Deeper Dive", "deeper-dive-mode", new TBLClassicDeeperDiveListener() { }).fetchContent();
        // The web view exists only after the fetch; once it does, the plug-in's configured set
        // must hold it.
        await(() -> unit.getTBLWebView() != null);
        assertTrue(TaboolaAdxPlugin.configured.contains(unit.getTBLWebView()));
    }
}

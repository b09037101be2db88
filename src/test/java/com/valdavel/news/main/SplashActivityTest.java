/*
 * Starts SplashActivity as Android would, against a local NewsApiServer: from the launcher intent,
 * from a news site link resolved through the manifest, or from a push's extras. A polling helper
 * runs the main looper alongside real time, drains every activity start into a list, and returns
 * once a condition holds. Tests use it to wait for the main screen, a dialog or ExitActivity. The
 * tests cover the splash delay, forced and optional updates, an app open ad loaded at process
 * start, link and push hand-off with their analytics events, and the retry and quit choices when
 * the API cannot be reached. Shared statics (server URLs, the dialog record, ad fill) are set
 * before each test and restored after.
 */
package com.valdavel.news.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.valdavel.news.Host;
import com.valdavel.news.R;
import com.valdavel.news.app.TVBSApplication;
import com.valdavel.news.feature.shared.ExitActivity;
import com.valdavel.news.model.BaseNewsItem;
import com.valdavel.news.server.NewsApiServer;

import config.AppSettings;
import event.NewsTypes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The splash, started by intent as Android starts it, against the news API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private TVBSApplication app;
    private NewsApiServer api;
    /**
     * Starts drained from the shadow application are kept here, because getNextStartedActivity
     * removes each one from its queue.
     */
    private final List<Intent> started = new ArrayList<>();
    /**
     * Every launched splash is kept so stop() can destroy it, even when a test launches several.
     */
    private final List<ActivityController<SplashActivity>> controllers = new ArrayList<>();

    @Before
    public void pointTheAppAtTheStandIn() throws Exception {
        app = (TVBSApplication) RuntimeEnvironment.getApplication();
        api = NewsApiServer.start();
        AppSettings.serverUrls.put(app.getString(R.string.api_domain), api.baseUrl());
        AppSettings.serverUrls.put(app.getString(R.string.news_domain), api.baseUrl());
        // Without this reset, getLatestDialog could return a dialog left over from an earlier
        // test.
        ShadowDialog.reset();
        // No ad fill unless a test wants one: a ready ad shows over every later splash of the process.
        AppOpenAd.fill = false;
    }

    @After
    public void stop() {
        for (ActivityController<SplashActivity> c : controllers) c.destroy();
        AppSettings.serverUrls.clear();
        AppOpenAd.fill = true;
        api.close();
    }

    /**
     * setup() takes the activity through create, start and resume, so the splash has already begun
     * its work when this returns.
     */
    private SplashActivity launch(Intent intent) {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /** Runs the main looper along with the real clock until done holds; returns the ms it took (at most 10 s). */
    private long runUntil(BooleanSupplier done) throws InterruptedException {
        return runUntil(done, 10);
    }

    /** The same, moving the looper's clock by step ms at each turn (0: delayed work never comes due). */
    private long runUntil(BooleanSupplier done, int step) throws InterruptedException {
        // Each turn drains new starts before testing done, so the condition sees starts made
        // during the last idle. It then sleeps 10 ms of wall time for network threads and advances
        // the looper by step ms. With step 10, the looper's clock keeps pace with real time. A
        // 1500 ms splash delay then needs about 150 turns of at least 10 ms each, so the value
        // returned is at least 1500.
        long start = System.currentTimeMillis();
        while (true) {
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) started.add(next);
            if (done.getAsBoolean()) return System.currentTimeMillis() - start;
            assertTrue("not within 10 s", System.currentTimeMillis() - start < 10000);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
        }
    }

    /**
     * Returns the first recorded start of that activity, or null if there is none. Tests clear
     * started before another launch so an earlier start is not found again.
     */
    private Intent startedOf(Class<?> activity) {
        for (Intent i : started) if (new ComponentName(app, activity).equals(i.getComponent())) return i;
        return null;
    }

    /**
     * A dialog that was dismissed, or never shown, counts as none.
     */
    private AlertDialog shownDialog() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Changes the versionName the package manager reports for this app, which the splash displays,
     * sends in its version request and compares.
     */
    private void installedVersion(String version) {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = version;
    }

    /**
     * The check uses the intent before it names a class, so it exercises the manifest's intent
     * filters. The intent is made explicit for the splash only afterwards.
     */
    private Intent link(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE);
        // The manifest sends the news site's links to the splash.
        assertEquals(SplashActivity.class.getName(), app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        return intent.setClassName(app, SplashActivity.class.getName());
    }

    /**
     * The launcher intent must resolve to the splash, which shows the installed versionName. The
     * main screen start must come after at least 1500 ms and carry no extras, and both the version
     * and splash picture requests must appear in the log.
     */
    @Test
    public void theLauncherShowsTheSplashThenOpensTheMainScreenWithin10Seconds() throws Exception {
        Intent main = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(new ComponentName(app, SplashActivity.class), main.getComponent());
        SplashActivity splash = launch(main);
        assertEquals("5.0.0", ((TextView) splash.findViewById(R.id.version_text)).getText().toString());
        assertNotNull(splash.findViewById(R.id.splash_image));

        long took = runUntil(() -> startedOf(TVBSActivity.class) != null);
        // The splash stays 1.5 s, or the 2 s the stand-in's active splash picture asks for when it comes after the ad step.
        assertTrue("left after " + took + " ms", took >= 1500);
        assertTrue(splash.isFinishing());
        assertTrue(api.requests.contains("GET /api/v1/version?os=android&version=5.0.0"));
        assertTrue(api.requests.contains("GET /api/v1/splash?os=android"));
        assertNull(startedOf(TVBSActivity.class).getExtras());
    }

    @Test
    public void aForcedUpdateSendsToTheStoreAndAnOptionalOneLetsTheUserGoOnOncePerVersion() throws Exception {
        Intent main = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Below the stand-in's limitversion (4.0.0): the store or nothing.
        installedVersion("3.9.0");
        SplashActivity forced = launch(main);
        runUntil(() -> shownDialog() != null);
        // The 10-second way out does not pass the update.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        AlertDialog dialog = shownDialog();
        assertEquals(app.getString(R.string.error_msg_new_version), message(dialog));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        runUntil(() -> forced.isFinishing());
        // The store is checked by action and data, so the newest recorded start is read directly
        // instead of looking it up with startedOf.
        Intent store = started.get(started.size() - 1);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=com.valdavel.news"), store.getData());
        assertNull(startedOf(TVBSActivity.class));

        // Below version (5.0.0) only: the release note, then on to the main screen.
        installedVersion("4.5.0");
        // Without this reset, shownDialog could still return the forced-update dialog, which stays
        // the latest dialog until another is shown.
        ShadowDialog.reset();
        launch(main);
        runUntil(() -> shownDialog() != null);
        dialog = shownDialog();
        // The message is the server's release note for its current version.
        assertEquals("5.0.0: the new splash and faster news lists.", message(dialog));
        dialog.dismiss();
        runUntil(() -> startedOf(TVBSActivity.class) != null);

        // The prompt shows once per installed version.
        started.clear();
        ShadowDialog.reset();
        launch(main);
        runUntil(() -> startedOf(TVBSActivity.class) != null);
        // The third launch runs with 4.5.0 still installed. Because the previous launch already
        // showed the prompt, no dialog may appear before the main screen starts.
        assertNull(shownDialog());
    }

    /**
     * createProviders plays the process start, loading an ad before any splash exists;
     * appOpenAdDone holding TRUE shows that the load has finished. The unchanged count after
     * launch shows the splash uses that ad rather than loading another, and the ad must be shown
     * in the splash itself.
     */
    @Test
    public void anAppOpenAdReadyAtStartShowsOverTheSplashWhichWaitsForItToClose() throws Exception {
        // Android creates the App Startup provider with the process: the process start loads an ad.
        AppOpenAd.fill = true;
        Host.createProviders();
        int before = AppOpenAd.ads.size();
        assertEquals(Boolean.TRUE, AppSettings.appOpenAdDone.getValue());

        SplashActivity splash = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        AppOpenAd ad = AppOpenAd.ads.get(AppOpenAd.ads.size() - 1);
        assertEquals(before, AppOpenAd.ads.size());
        runUntil(() -> ad.shownIn == splash);

        // The splash stays while the ad is on screen.
        long shownAt = System.currentTimeMillis();
        // 3 s of wall and looper time pass, more than the 1.5 or 2 s splash delay, with no main
        // screen start.
        runUntil(() -> System.currentTimeMillis() - shownAt > 3000);
        assertNull(startedOf(TVBSActivity.class));

        // Calling the dismissal callback directly plays the user closing the ad; only after this
        // may the main screen start.
        ad.getFullScreenContentCallback().onAdDismissedFullScreenContent();
        runUntil(() -> startedOf(TVBSActivity.class) != null);
    }

    /**
     * The pack detail path is read from the link itself: the topic id and IssueTalkList type come
     * out with no deeplink request to the server. The later push launch must report that link's
     * utm values in its select_content event.
     */
    @Test
    public void aPackDetailLinkOpensThatTopicAndAPushOpensItsItemWithTheLinksUtm() throws Exception {
        launch(link("https://news.valdavel.com.tw/packdetail/778?utm_source=line&utm_medium=social&utm_campaign=spring"));
        runUntil(() -> startedOf(TVBSActivity.class) != null);
        BaseNewsItem topic = startedOf(TVBSActivity.class).getParcelableExtra("KEY_NEWS_INTENT_PARAMS_KEY");
        assertEquals("778", topic.getID());
        assertEquals(NewsTypes.NewsType.IssueTalkList.ordinal(), topic.getNewsType());
        assertFalse(api.requests.stream().anyMatch(r -> r.contains("deeplink")));

        // A push carries its item in the extras; the splash leaves as soon as it can and hands the item on.
        started.clear();
        BaseNewsItem pushed = new BaseNewsItem();
        pushed.setID("7");
        pushed.setTitle("A");
        pushed.setCategory("politics");
        Bundle extras = new Bundle();
        extras.putParcelable("KEY_NEWS_INTENT_PARAMS_KEY", pushed);
        extras.putString("ga_category", "push_news");
        launch(new Intent(app, SplashActivity.class).putExtras(extras));
        // The looper's clock stands still: the splash delay never comes due, and the push leaves all the same.
        runUntil(() -> startedOf(TVBSActivity.class) != null, 0);
        Intent main = startedOf(TVBSActivity.class);
        assertEquals("7", main.<BaseNewsItem>getParcelableExtra("KEY_NEWS_INTENT_PARAMS_KEY").getID());
        assertEquals("push_news", main.getStringExtra("ga_category"));
        assertTrue(AppSettings.newsIntentPending);

        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(app);
        // lastIndexOf picks the newest event of each name, because events from the earlier link
        // launch remain in the same lists.
        int open = analytics.eventNames.lastIndexOf("select_content");
        Bundle opened = analytics.eventParams.get(open);
        assertEquals("7", opened.getString("item_id"));
        assertEquals("line", opened.getString("source"));
        assertEquals("social", opened.getString("medium"));
        assertEquals("spring", opened.getString("campaign"));
        // The detail_push label joins a fixed prefix, the item's title and its id with
        // underscores, so title A and id 7 give the string checked here.
        assertEquals("推播標題_A_7", analytics.eventParams.get(analytics.eventNames.lastIndexOf("detail_push")).getString("label"));
    }

    /**
     * Paths the splash cannot read by itself go to the deeplink endpoint, with the path
     * URL-encoded so each slash becomes %2F. The answer becomes the item handed to the main
     * screen. The click_article action joins "detail_", the category label and "_deeplink".
     */
    @Test
    public void otherLinksAreResolvedThroughTheApiIntoTheItemTheMainScreenOpens() throws Exception {
        launch(link("https://news.valdavel.com.tw/news/politics/1001"));
        runUntil(() -> startedOf(TVBSActivity.class) != null);
        BaseNewsItem article = startedOf(TVBSActivity.class).getParcelableExtra("KEY_NEWS_INTENT_PARAMS_KEY");
        assertEquals("1001", article.getID());
        assertEquals("Legislature passes the annual budget after a late-night session", article.getTitle());
        assertEquals(NewsTypes.NewsType.Content.ordinal(), article.getNewsType());
        assertTrue(api.requests.contains("GET /api/v1/deeplink?path=%2Fnews%2Fpolitics%2F1001"));
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(app);
        assertEquals("detail_政治_deeplink",
                analytics.eventParams.get(analytics.eventNames.lastIndexOf("click_article")).getString("action"));

        started.clear();
        launch(link("https://news.valdavel.com.tw/live/2001"));
        runUntil(() -> startedOf(TVBSActivity.class) != null);
        assertEquals(NewsTypes.NewsType.ContentLive.ordinal(),
                startedOf(TVBSActivity.class).<BaseNewsItem>getParcelableExtra("KEY_NEWS_INTENT_PARAMS_KEY").getNewsType());

        // A link the API does not know still leaves the splash, with no item.
        started.clear();
        launch(link("https://news.valdavel.com.tw/news/none/9"));
        runUntil(() -> startedOf(TVBSActivity.class) != null);
        // No item means the main screen intent carries no extras at all.
        assertNull(startedOf(TVBSActivity.class).getExtras());
    }

    /**
     * Starts a server and closes it at once, so its base URL points where nothing answers and
     * every call there fails.
     */
    private String deadApi() throws Exception {
        NewsApiServer gone = NewsApiServer.start();
        gone.close();
        return gone.baseUrl();
    }

    /**
     * With the default connectivity the device counts as online, so a failed call is blamed on the
     * server. The API is pointed back at the live server before retry, so the second attempt must
     * reach the version endpoint and the splash must go on to the main screen rather than to
     * ExitActivity.
     */
    @Test
    public void whenTheApiFailsRetryTriesAgain() throws Exception {
        AppSettings.serverUrls.put(app.getString(R.string.api_domain), deadApi());
        SplashActivity splash = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        runUntil(() -> shownDialog() != null);
        AlertDialog dialog = shownDialog();
        // Online, so the server is at fault: the empty-data message.
        assertEquals(app.getString(R.string.error_msg_empty_date), message(dialog));
        assertEquals(app.getString(R.string.btn_retry), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());

        AppSettings.serverUrls.put(app.getString(R.string.api_domain), api.baseUrl());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        runUntil(() -> startedOf(TVBSActivity.class) != null);
        assertTrue(api.requests.stream().anyMatch(r -> r.startsWith("GET /api/v1/version")));
        assertNull(startedOf(ExitActivity.class));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void whenTheApiFailsOfflineQuitLeavesThroughExitActivity() throws Exception {
        AppSettings.serverUrls.put(app.getString(R.string.api_domain), deadApi());
        // Clearing the active network makes the splash see the device as offline, which selects
        // the connection-failure message.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SplashActivity splash = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        runUntil(() -> shownDialog() != null);
        AlertDialog dialog = shownDialog();
        assertEquals(app.getString(R.string.error_msg_connect_fail), message(dialog));

        // The negative button quits through ExitActivity and never reaches the main screen.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        runUntil(() -> startedOf(ExitActivity.class) != null);
        assertTrue(splash.isFinishing());
        assertNull(startedOf(TVBSActivity.class));
    }
}

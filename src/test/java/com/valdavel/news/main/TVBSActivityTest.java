/*
 * Drives TVBSActivity under Robolectric against a local NewsApiServer, whose base URL replaces the
 * API, news and CRM entries of AppSettings.serverUrls. The tests cover the tab fragments, screens
 * opened by bus events and by Insider push actions, the permission and timed dialogs, the menu
 * refresh and badge, the double-back exit, full-screen video and the interstitial. Each test
 * starts through launch(), and helpers such as post, tapTab and insider act and then advance the
 * main looper, so fragment transactions and posted work finish before the assertions run. Static
 * AppSettings values and the sign-in are reset after each test.
 */
package com.valdavel.news.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.useinsider.insider.Insider;
import com.useinsider.insider.InsiderCallbackType;
import com.valdavel.news.R;
import com.valdavel.news.app.TVBSApplication;
import com.valdavel.news.core.ui.widgets.VideoFrameLayout;
import com.valdavel.news.feature.author.AuthorFragment;
import com.valdavel.news.feature.content.ContentFragment;
import com.valdavel.news.feature.issuelist.IssueListFragment;
import com.valdavel.news.feature.login.LoginActivity;
import com.valdavel.news.feature.member.ModifyMemberActivity;
import com.valdavel.news.feature.member.notify.MyNotificationFragment;
import com.valdavel.news.feature.member.notify.NotifyMemberFragment;
import com.valdavel.news.feature.search.result.SearchResultAllFragment;
import com.valdavel.news.feature.search.result.SearchResultFragment;
import com.valdavel.news.feature.shared.ExitActivity;
import com.valdavel.news.feature.video.VideoFragment;
import com.valdavel.news.model.BaseNewsItem;
import com.valdavel.news.model.ListNewsItem;
import com.valdavel.news.server.NewsApiServer;

import common.VideoManager;
import config.AppSettings;
import de.greenrobot.event.EventBus;
import event.NewsTypes;
import event.NewsTypes.NewsType;
import player.PlayerController;
import web.BrowserFragment;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** TVBSActivity, started by intent as the manifest declares it, against the news API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TVBSActivityTest {
    /**
     * Taken from Robolectric's runtime, so it is the application instance the activity also sees.
     */
    private TVBSApplication app;
    /**
     * Records each request as a "METHOD path?query" string in api.requests, which the assertions
     * search.
     */
    private NewsApiServer api;
    private ActivityController<TVBSActivity> controller;
    private TVBSActivity activity;

    /**
     * Runs before each test, so every launch finds the three server domains already mapped to this
     * test's server.
     */
    @Before
    public void pointTheAppAtTheStandIn() throws Exception {
        app = (TVBSApplication) RuntimeEnvironment.getApplication();
        api = NewsApiServer.start();
        // The keys are the domain strings from resources, so any code that looks up these domains
        // gets the local base URL.
        AppSettings.serverUrls.put(app.getString(R.string.api_domain), api.baseUrl());
        AppSettings.serverUrls.put(app.getString(R.string.news_domain), api.baseUrl());
        AppSettings.serverUrls.put(app.getString(R.string.crm_server), api.baseUrl());
        // Shown dialogs are recorded across tests, so they are cleared here to keep
        // getShownDialogs and getLatestDialog limited to this test.
        ShadowDialog.reset();
        // Starts with no categories, so the later isEmpty check can only pass after the menu is
        // fetched in that test.
        AppSettings.categories.clear();
    }

    /**
     * AppSettings fields are static, so anything not reset here can carry into the next test in
     * the same class loader.
     */
    @After
    public void stop() {
        // Signs out even when the test never logged in, so a sign-in from logIn cannot reach later
        // tests.
        AWSMobileClient.getInstance().signOut();
        // Pause, stop and destroy run in lifecycle order; controller is null if launch never ran
        // or setup threw.
        if (controller != null) controller.pause().stop().destroy();
        AppSettings.serverUrls.clear();
        AppSettings.fullScreen = false;
        AppSettings.listHolder = null;
        AppSettings.listContainer = null;
        // Closed only after the activity is destroyed, so requests made while it stops still reach
        // a running server.
        api.close();
    }

    /**
     * setup() runs create, start, postCreate, resume and visible; the 100 ms idle then runs what
     * those callbacks posted.
     */
    private TVBSActivity launch(Intent intent) {
        controller = Robolectric.buildActivity(TVBSActivity.class, intent).setup();
        activity = controller.get();
        idle(100);
        return activity;
    }

    /**
     * Uses an explicit intent for TVBSActivity with no extras.
     */
    private TVBSActivity launch() {
        return launch(new Intent(app, TVBSActivity.class));
    }

    /**
     * Advances the main looper clock by ms and runs every task due by then; delayed tasks further
     * out stay queued.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private BottomNavigationViewEx tabs() {
        return activity.findViewById(R.id.bottom_navigation);
    }

    /**
     * Clicks the index-th item view of the bottom menu, counted from 0 left to right, then idles
     * so the selection's fragment switch is committed.
     */
    private void tapTab(int index) {
        ((ViewGroup) tabs().getMenuView()).getChildAt(index).performClick();
        idle(100);
    }

    /** The detail screen on top: the last fragment added under the tag "Content". */
    private Fragment top() {
        return activity.getSupportFragmentManager().findFragmentByTag("Content");
    }

    /**
     * Delivery runs the activity's handlers, but the fragment transactions they commit are async,
     * so the idle is needed before top() can see them.
     */
    private void post(NewsTypes event) {
        EventBus.getDefault().post(event);
        idle(100);
    }

    /**
     * Only id, title and category are set; every other field keeps its default, and category may
     * be null.
     */
    private static BaseNewsItem item(String id, String title, String category) {
        BaseNewsItem item = new BaseNewsItem();
        item.setID(id);
        item.setTitle(title);
        item.setCategory(category);
        return item;
    }

    /**
     * A one-item list; events built from it pass position 0 to point at that item.
     */
    private static ListNewsItem list(BaseNewsItem item) {
        List<BaseNewsItem> items = new ArrayList<>();
        items.add(item);
        return new ListNewsItem(items);
    }

    /**
     * Wraps the given JSON under "data" and calls the callback the activity registered with
     * Insider, so this only works after launch. Malformed JSON throws JSONException.
     */
    private void insider(String data, InsiderCallbackType type) throws Exception {
        JSONObject payload = new JSONObject().put("data", new JSONObject(data));
        Insider.Instance.callback.doAction(payload, type);
        idle(100);
    }

    /**
     * Pops the oldest started activity from the shadow's queue and returns null when it is empty,
     * so each call consumes one intent.
     */
    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** Runs the looper (and real time, for the stand-in's answers) until done holds, at most 10 s. */
    private static void until(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Each pass advances the looper 10 ms and also sleeps 10 ms of real time, so answers from
        // the server thread can arrive; at most about 1000 passes fit in 10 s.
        for (long start = System.currentTimeMillis(); !done.getAsBoolean(); Thread.sleep(10)) {
            assertTrue("not within 10 s", System.currentTimeMillis() - start < 10000);
            idle(10);
        }
    }

    /**
     * Counts exact matches, so a menu request with other or reordered query parameters is not
     * counted.
     */
    private long menuRequests() {
        return api.requests.stream().filter("GET /api/v1/menu?os=android"::equals).count();
    }

    /**
     * Checks the tab count, the news list loaded from the server, and that each tab shows its own
     * fragment and hides the previous one.
     */
    @Test
    public void fiveTabsShowTheirFragments() throws Exception {
        launch();
        assertEquals(5, tabs().getMenu().size());
        Fragment news = activity.getSupportFragmentManager().findFragmentByTag("news");
        assertTrue(news.isVisible());
        assertEquals(R.id.nav_news, AppSettings.currentTab);
        assertEquals("layout/fragment_index_0", news.getView().getTag());
        // The news tab lists the news of the menu's first category from the news API.
        RecyclerView list = news.getView().findViewById(R.id.recycler_view);
        // The list fills only after the server answers, so this waits until more than one row is
        // laid out.
        until(() -> list.getChildCount() > 1);
        assertEquals("Live: the evening news", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertTrue(api.requests.contains("GET /api/v1/news/list?category=latest&page=1&limit=10"));

        // The two arrays share indexes with the bottom menu order: tags[i] is the fragment shown
        // by tab i and ids[i] its menu id.
        String[] tags = {"news", "search", "packnews", "live", "setting"};
        int[] ids = {R.id.nav_news, R.id.nav_search, R.id.nav_issue, R.id.nav_video, R.id.nav_setting};
        // Starts at 1 because tab 0 is already shown; each step also checks that the tab just left
        // is hidden.
        for (int i = 1; i < 5; i++) {
            tapTab(i);
            Fragment shown = activity.getSupportFragmentManager().findFragmentByTag(tags[i]);
            assertTrue(tags[i], shown.isVisible());
            assertEquals(ids[i], AppSettings.currentTab);
            assertFalse(activity.getSupportFragmentManager().findFragmentByTag(tags[i - 1]).isVisible());
        }
        // Back on the news tab: the same news fragment shows again.
        tapTab(0);
        // assertSame shows the news fragment is shown again, not replaced by a new instance.
        assertSame(news, activity.getSupportFragmentManager().findFragmentByTag("news"));
        assertTrue(news.isVisible());
        assertFalse(activity.getSupportFragmentManager().findFragmentByTag("setting").isVisible());
    }

    /**
     * Posts one event per NewsType and checks which fragment ends up under the "Content" tag and
     * which arguments it got.
     */
    @Test
    public void busEventsOpenTheirTargets() {
        launch();
        // Member content, then article: each opens the article screen over the tabs, which hide.
        post(new NewsTypes(NewsType.ContentMember, list(item("111", "會員文章", "會員")), 0, false));
        ContentFragment member = (ContentFragment) top();
        assertEquals("111", member.getArguments().getString("newsid"));
        assertFalse(member.getArguments().getBoolean("bottomsheet"));
        assertEquals(View.GONE, tabs().getVisibility());
        // Another article while the article screen is on top refreshes it in place.
        post(new NewsTypes(NewsType.Content, list(item("123", "新聞", "政治")), 0, false));
        assertSame(member, top());
        assertEquals("政治", ((TextView) member.getView().findViewById(R.id.title_view)).getText().toString());

        // Back closes the article screen, and the tabs show again.
        activity.onBackPressed();
        idle(100);
        // After the pop nothing is left under "Content", so top() returns null.
        assertNull(top());
        assertEquals(View.VISIBLE, tabs().getVisibility());

        // The item's id becomes the "type" argument and its title the "title" argument; the
        // category label is set but not checked.
        BaseNewsItem pack = item("pack7", "議題", "issue");
        pack.setCategoryLabel("label");
        post(new NewsTypes(NewsType.IssueTalkList, pack));
        assertTrue(top() instanceof IssueListFragment);
        assertEquals("pack7", top().getArguments().getString("type"));
        assertEquals("議題", top().getArguments().getString("title"));

        // The newsid argument again comes from the item id.
        post(new NewsTypes(NewsType.Live, item("live1", "直播", "live")));
        assertTrue(top() instanceof VideoFragment);
        assertEquals("live1", top().getArguments().getString("newsid"));

        Bundle notes = new Bundle();
        notes.putString("title", "我的通知");
        post(new NewsTypes(NewsType.MyNotifcation, notes));
        assertTrue(top() instanceof MyNotificationFragment);

        post(new NewsTypes(NewsType.NotifyMember));
        assertTrue(top() instanceof NotifyMemberFragment);

        // The category is null, and the SearchResult target reads only the title and the mpType,
        // which becomes "type".
        BaseNewsItem search = item("s1", "颱風", null);
        search.setMpType("tag");
        post(new NewsTypes(NewsType.SearchResult, search));
        assertTrue(top() instanceof SearchResultFragment);
        assertEquals("颱風", top().getArguments().getString("title"));
        assertEquals("tag", top().getArguments().getString("type"));

        Bundle all = new Bundle();
        all.putString("keyword", "颱風");
        post(new NewsTypes(NewsType.SearchResultAll, all));
        assertTrue(top() instanceof SearchResultAllFragment);

        Bundle author = new Bundle();
        author.putString("id", "a9");
        post(new NewsTypes(NewsType.AuthorInfo, author));
        assertTrue(top() instanceof AuthorFragment);
        assertEquals("a9", top().getArguments().getString("id"));

        // The in-app browser opens a page with a numeric id or none, not one with another id.
        Bundle page = new Bundle();
        // The first page has a numeric id, so a BrowserFragment opens; the second has "x7", so
        // nothing new is added and the same instance stays on top.
        page.putString("url", "https://example.org/event?id=7");
        page.putString("id", "7");
        post(new NewsTypes(NewsType.Browser, page));
        Fragment browser = top();
        assertTrue(browser instanceof BrowserFragment);
        Bundle bad = new Bundle();
        bad.putString("url", "https://example.org/x");
        bad.putString("id", "x7");
        post(new NewsTypes(NewsType.Browser, bad));
        assertSame(browser, top());

        // Back pops the detail screens one by one.
        int depth = activity.getSupportFragmentManager().getBackStackEntryCount();
        // Exactly one back-stack entry is popped for one press.
        activity.onBackPressed();
        idle(100);
        assertEquals(depth - 1, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    /**
     * Each push key sent through the Insider callback should lead to its own screen, or to the
     * login when a member is needed.
     */
    @Test
    public void insiderPushActionsOpenTheirScreens() throws Exception {
        launch();
        // Throws away anything started during launch, so the next calls see only starts caused by
        // the pushes.
        nextStarted();
        // member: not logged in, the login screen.
        insider("{\"pushKey\":\"member\"}", InsiderCallbackType.NOTIFICATION_OPEN);
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login start must carry FLAG_ACTIVITY_NEW_TASK.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // Other callback types are ignored.
        insider("{\"pushKey\":\"member\"}", InsiderCallbackType.INAPP_BUTTON_CLICK);
        // The same payload with INAPP_BUTTON_CLICK starts nothing, while NOTIFICATION_OPEN and
        // TEMP_STORE_CUSTOM_ACTION are both acted on here.
        assertNull(nextStarted());

        // articleCategory: the main screen starts itself with a category jump, which selects the news tab and
        // then asks the news list to scroll to the category.
        tapTab(2);
        // The issue tab was selected just before, so the later check that the news tab is current
        // shows the jump switched it.
        insider("{\"pushKey\":\"articleCategory\",\"articleCategory\":\"politics\"}", InsiderCallbackType.TEMP_STORE_CUSTOM_ACTION);
        Intent jump = nextStarted();
        assertEquals(TVBSActivity.class.getName(), jump.getComponent().getClassName());
        // The category travels as a parcelable BaseNewsItem under this extra, with the category in
        // its category label.
        BaseNewsItem category = jump.getExtras().getParcelable("KEY_NEWS_INTENT_PARAMS_KEY");
        assertEquals("politics", category.getCategoryLabel());
        // The listener is registered only around the new intent, so seen holds events from the
        // jump; the finally block unregisters it even when newIntent throws.
        Listener listener = new Listener();
        List<NewsTypes> seen = listener.seen;
        EventBus.getDefault().register(listener);
        try {
            controller.newIntent(jump);
            // 600 ms of looper time also runs work that the jump posts with a delay.
            idle(600);
        } finally {
            EventBus.getDefault().unregister(listener);
        }
        assertEquals(R.id.nav_news, AppSettings.currentTab);
        // Only the last event is checked, since other events may be posted earlier during the
        // jump.
        NewsTypes scroll = seen.get(seen.size() - 1);
        assertEquals(NewsType.scrollToCategory, scroll.getType());
        // The category label reaches the news list as the ID of the scroll event's item.
        assertEquals("politics", scroll.getNewsItem().getID());

        // packdetail: the issue package's list.
        insider("{\"pushKey\":\"packdetail\",\"packID\":\"p5\",\"packTitle\":\"選舉\"}", InsiderCallbackType.NOTIFICATION_OPEN);
        assertTrue(top() instanceof IssueListFragment);
        assertEquals("p5", top().getArguments().getString("type"));
        assertEquals("選舉", top().getArguments().getString("title"));

        // search: the search results.
        insider("{\"pushKey\":\"search\",\"searchID\":\"s2\",\"searchTitle\":\"地震\",\"searchType\":\"keyword\"}", InsiderCallbackType.NOTIFICATION_OPEN);
        assertTrue(top() instanceof SearchResultFragment);
        assertEquals("地震", top().getArguments().getString("title"));
        assertEquals("keyword", top().getArguments().getString("type"));

        // article: the article; a member article first asks for the login and is kept for after it.
        insider("{\"pushKey\":\"article\",\"articleID\":\"9001\",\"articleTitle\":\"頭條\"}", InsiderCallbackType.NOTIFICATION_OPEN);
        // A push without articleType opens the article right away.
        assertTrue(top() instanceof ContentFragment);
        insider("{\"pushKey\":\"article\",\"articleID\":\"9002\",\"articleTitle\":\"會員\",\"articleType\":\"member\"}", InsiderCallbackType.NOTIFICATION_OPEN);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The member article is not opened; its item is kept in AppSettings.pendingLoginItem with
        // pendingLogin set, for after the login.
        assertTrue(AppSettings.pendingLogin);
        assertEquals("9002", AppSettings.pendingLoginItem.getID());

        // member, logged in: the member edit screen.
        logIn();
        // The same member push as the first one now starts the member edit screen, because logIn
        // has signed in.
        insider("{\"pushKey\":\"member\"}", InsiderCallbackType.NOTIFICATION_OPEN);
        assertEquals(ModifyMemberActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** Reads what is posted on the event bus, as the news list would. */
    public static class Listener {
        /**
         * Filled in delivery order, so the last element is the most recent event.
         */
        final List<NewsTypes> seen = new ArrayList<>();

        /**
         * greenrobot EventBus of this version finds handlers by the public method name onEvent and
         * the parameter type, so both the name and the modifier matter.
         */
        public void onEvent(NewsTypes event) {
            seen.add(event);
        }
    }

    /** A member signs in through the Cognito stand-in. */
    private void logIn() {
        // The password is stored in the client's passwords map before AccountManager signs in with
        // the same address and password.
        AWSMobileClient cognito = AWSMobileClient.getInstance();
        cognito.passwords.put("member@example.org", "secret");
        com.valdavel.news.manager.AccountManager.Companion.getInstance().signIn("member@example.org", "secret");
        // Lets the sign-in result reach the main thread before the next push.
        idle(100);
    }

    @Test

    public void notificationPermissionIsAskedOnApi33AndDialogsShow() {
        // Prefs are written before launch, because the activity reads them at start: a past
        // timed_dialog_time of 1, guide_status 1 and a stored notification whose alert message the
        // dialog shows.
        app.getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
                .putLong("timed_dialog_time", 1L)
                .putInt("guide_status", 1)
                .putString("my_notification", "{\"notification_id\":\"n1\",\"notification_alert_title\":\"新功能\","
                        + "\"notification_alert_msg\":\"來看看\",\"type\":\"content\",\"title\":\"通知文章\"}")
                .commit();
        launch();

        // Permission: asked at launch; a denial with a rationale explains and asks again.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Set before the denial is passed in, so the activity's check for a rationale returns
        // true.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true);
        // Answers with the request code the activity used, so the result is matched to its own
        // request.
        int code = shadowOf(activity).getLastRequestedPermission().requestCode;
        activity.onRequestPermissionsResult(code, new String[]{Manifest.permission.POST_NOTIFICATIONS},
                new int[]{PackageManager.PERMISSION_DENIED});
        idle(100);
        AlertDialog rationale = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.notify_permission_msg),
                ((TextView) rationale.findViewById(android.R.id.message)).getText().toString());
        // Keeps the earlier request object; the identity check after the click proves a new
        // request was made, not the old one reread.
        Object asked = shadowOf(activity).getLastRequestedPermission();
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertFalse(asked == shadowOf(activity).getLastRequestedPermission());
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        // The timed dialog (its time has come) shows once and leads to the settings tab.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Dialogs are listed in the order shown; index 0 is the timed dialog and index 1 the
        // notification dialog.
        AlertDialog timed = (AlertDialog) shown.get(0);
        assertEquals(app.getString(R.string.timed_dialog_msg),
                ((TextView) timed.findViewById(android.R.id.message)).getText().toString());
        // Showing it sets the stored time to -1, so it will not show again on the next start.
        assertEquals(-1L, AppSettings.settings.getTimedDialogTime());
        timed.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertEquals(R.id.nav_setting, AppSettings.currentTab);

        // The my-notification dialog marks the settings tab and opens the notification's article.
        AlertDialog note = (AlertDialog) shown.get(1);
        // The message comes from notification_alert_msg in the stored JSON.
        assertEquals("來看看", ((TextView) note.findViewById(android.R.id.message)).getText().toString());
        note.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertTrue(top() instanceof ContentFragment);
        // content_type holds the enum name, so a renamed constant changes this argument.
        assertEquals(NewsType.ContentMyNotifcation.name(), top().getArguments().getString("content_type"));
        assertFalse(top().getArguments().getBoolean("bottomsheet"));
    }

    /**
     * Two prefs set up the test: notification_n turns the settings badge on, and
     * menu_update_interval sets the menu refresh period in milliseconds.
     */
    @Test
    public void badgeMenuRefreshAndDoubleBackExit() throws Exception {
        app.getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
                .putBoolean("notification_n", true)
                .putLong("menu_update_interval", 3000L)
                .commit();
        launch();
        // The menu is fetched again every interval while the screen is in front.
        until(() -> menuRequests() >= 1);
        // Taken after the first fetch; two more requests show the refresh repeats and is not a
        // single retry.
        long before = menuRequests();
        until(() -> menuRequests() >= before + 2);
        assertFalse(AppSettings.categories.isEmpty());

        // The extra looper time gives the badge update room to run before its icon is read.
        idle(2000);
        // getCreatedFromResId names the resource the tab icon was loaded from, so the badge shows
        // as a different drawable.
        assertEquals(R.drawable.ic_tab_setting_new, shadowOf(tabs().getIconAt(4).getDrawable()).getCreatedFromResId());
        // Opening the settings tab clears the badge.
        tapTab(4);
        assertEquals(R.drawable.ic_tab_setting, shadowOf(tabs().getIconAt(4).getDrawable()).getCreatedFromResId());

        // Back with nothing to pop: a toast first, a second press within two seconds exits.
        nextStarted();
        // The looper does not advance between the two presses, so the second falls inside the
        // two-second window.
        activity.onBackPressed();
        assertEquals(app.getString(R.string.press_back_again), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(ExitActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * Covers the interstitial's life and the move of the inline video frame into full screen and
     * back.
     */
    @Test
    public void videoGoesFullScreenAndBackAndInterstitialsLoad() {
        // InterstitialAd.ads is static, so it is cleared before launch to make the app load a
        // fresh ad.
        InterstitialAd.ads.clear();
        launch();
        // The interstitial: loaded once the ads SDK is ready, cleared when shown.
        InterstitialAd ad = app.interstitialAd;
        assertNotNull(ad);
        // Showing hands the ad over, and the application drops its reference, so
        // app.interstitialAd becomes null.
        ad.show(activity);
        assertNull(app.interstitialAd);

        // A list item plays its video inline.
        VideoFrameLayout frame = VideoFrameLayout.getInstance();
        // The player is attached to the VideoFrameLayout singleton, so the activity moves this
        // same frame.
        frame.player = new PlayerController(new YouTubePlayerView(activity), "M7lc1UVf-VE");
        // Builds a list row: item holds a slot view and a container, which is where the frame
        // plays inline.
        FrameLayout item = new FrameLayout(activity);
        View slot = new View(activity);
        FrameLayout container = new FrameLayout(activity);
        item.addView(slot);
        item.addView(container);
        ((ViewGroup) activity.findViewById(R.id.container)).addView(item);
        container.addView(frame);
        // reattach runs after the frame is in the container.
        frame.reattach();
        // listHolder and listContainer tell the activity where the frame goes back to on
        // NormalScreen; the @After method nulls them.
        AppSettings.listHolder = new VideoManager.VideoHolder(item, slot);
        AppSettings.listContainer = container;

        // FullScreen moves the frame into fullscreen_container, hides the tabs, locks landscape
        // and sets both the AppSettings flag and the player's full-screen state.
        post(new NewsTypes(NewsType.FullScreen));
        View fullscreen = activity.findViewById(R.id.fullscreen_container);
        assertSame(fullscreen, frame.getParent());
        assertEquals(View.VISIBLE, fullscreen.getVisibility());
        assertEquals(View.GONE, tabs().getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
        assertTrue(AppSettings.fullScreen);
        assertTrue(frame.player.isFullScreen());

        // NormalScreen undoes each step, and the frame returns to the container stored in
        // AppSettings.listContainer.
        post(new NewsTypes(NewsType.NormalScreen));
        assertSame(container, frame.getParent());
        assertEquals(View.GONE, fullscreen.getVisibility());
        assertEquals(View.VISIBLE, tabs().getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertFalse(AppSettings.fullScreen);
        assertFalse(frame.player.isFullScreen());
    }
}

/*
 * Drives the tab order screen against a local NewsApiServer. Before each test, the API, news and
 * CRM domains in AppSettings.serverUrls are pointed at that server, and a MainPresenter loads its
 * menu into the static AppSettings.categories; after each test those statics and the selection are
 * reset. One test long-presses and drags a tab, then checks that the new order survives a menu
 * reload and decides which news the main screen requests first. The other test taps a tab while
 * the main screen is stopped and checks that the main screen requests that category when it comes
 * back.
 */
package com.valdavel.news.feature.sort;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdavel.news.R;
import com.valdavel.news.app.TVBSApplication;
import com.valdavel.news.core.network.client.KtorClient;
import com.valdavel.news.main.MainPresenter;
import com.valdavel.news.main.TVBSActivity;
import com.valdavel.news.main.repository.MainRepository;
import com.valdavel.news.model.NewsMenu;
import com.valdavel.news.server.NewsApiServer;

import config.AppSettings;
import kotlinx.coroutines.Job;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The tab order screen, started by its intent, over the menu the news API stand-in serves. */
@RunWith(RobolectricTestRunner.class)
public class NewsSortActivityTest {
    private TVBSApplication app;
    private NewsApiServer api;
    private MainPresenter presenter;

    /**
     * The repository's Ktor client is built for the api_domain key, which the serverUrls entry
     * above maps to the local server. Categories is cleared first so the menu comes only from this
     * server.
     */
    @Before
    public void takeTheMenuFromTheStandIn() throws Exception {
        app = (TVBSApplication) RuntimeEnvironment.getApplication();
        api = NewsApiServer.start();
        AppSettings.serverUrls.put(app.getString(R.string.api_domain), api.baseUrl());
        AppSettings.serverUrls.put(app.getString(R.string.news_domain), api.baseUrl());
        AppSettings.serverUrls.put(app.getString(R.string.crm_server), api.baseUrl());
        AppSettings.categories.clear();
        presenter = new MainPresenter(new MainRepository(KtorClient.Companion.create(app.getString(R.string.api_domain)), app));
        updateMenu();
    }

    /**
     * AppSettings fields are static, so without this reset the next test would start with this
     * test's URLs, menu order and selection.
     */
    @After
    public void stop() {
        AppSettings.serverUrls.clear();
        AppSettings.categories.clear();
        AppSettings.selectedName = null;
        AppSettings.selectedPosition = 0;
        api.close();
    }

    /**
     * Blocks the test thread by polling the returned job every 10 ms. isCompleted is also true
     * when the job failed or was cancelled, so callers check the outcome through names().
     */
    private void updateMenu() throws InterruptedException {
        Job job = presenter.updateMenu(app);
        while (!job.isCompleted()) Thread.sleep(10);
    }

    private static List<String> names() {
        List<String> names = new ArrayList<>();
        for (NewsMenu menu : AppSettings.categories) names.add(menu.newsCategoryName);
        return names;
    }

    /**
     * Each turn sleeps 10 ms of real time, through the for update clause, while idle(10) advances
     * the main looper, so network threads and posted main-thread work both make progress. The
     * assertion fails once 10 s of wall clock pass without the first-page request for that
     * category.
     */
    private void awaitNews(String category) throws InterruptedException {
        for (long start = System.currentTimeMillis(); !api.requests.contains("GET /api/v1/news/list?category=" + category + "&page=1&limit=10"); Thread.sleep(10)) {
            assertTrue("no " + category + " news within 10 s", System.currentTimeMillis() - start < 10000);
            idle(10);
        }
    }

    /**
     * Advances the main looper's clock by ms and runs every task that falls due.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Builds the event at the centre of at, shifted dx pixels sideways, in the RecyclerView's
     * coordinates, since at is one of its children. It then idles 10 ms so handlers posted by the
     * touch can run. For example, a 100-pixel child at left 200 with dx -50 gives x = 200 + 50 -
     * 50 = 200.
     */
    private static void touch(RecyclerView list, int action, View at, float dx) {
        long now = SystemClock.uptimeMillis();
        float x = at.getLeft() + at.getWidth() / 2f + dx, y = at.getTop() + at.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        idle(10);
    }

    /**
     * The served order is latest, politics, life, world, member, so index 2 is life. Its title
     * shows the menu's label, while the stored name is "life".
     */
    @Test
    public void aMovedTabKeepsItsPlaceInTheMainScreensNewsCategories() throws Exception {
        ActivityController<NewsSortActivity> controller =
                Robolectric.buildActivity(NewsSortActivity.class, new Intent(app, NewsSortActivity.class)).setup();
        idle(10);
        RecyclerView list = controller.get().findViewById(R.id.recycler_view);
        assertEquals(5, list.getChildCount());
        assertEquals("生活", ((TextView) list.getChildAt(2).findViewById(R.id.title)).getText().toString());

        // A long press picks the third tab ("life") up; dragging it left over two tabs puts it first.
        View life = list.getChildAt(2);
        touch(list, MotionEvent.ACTION_DOWN, life, 0);
        // 1000 ms on the looper clock passes the platform long-press timeout, so the drag begins
        // before any move arrives.
        idle(1000);
        // step is the horizontal distance from the third tab to the second, and it is negative
        // when the tabs run left to right. With 120-pixel tabs it is -120, so the moves go to -60,
        // -120, -180 and -240, crossing one tab per whole step.
        float step = list.getChildAt(1).getLeft() - life.getLeft();
        touch(list, MotionEvent.ACTION_MOVE, life, step / 2);
        touch(list, MotionEvent.ACTION_MOVE, life, step);
        touch(list, MotionEvent.ACTION_MOVE, life, 1.5f * step);
        touch(list, MotionEvent.ACTION_MOVE, life, 2 * step);
        touch(list, MotionEvent.ACTION_UP, life, 2 * step);
        assertTrue(AppSettings.orderChanged);
        // A tap picks the tab and closes the screen.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(controller.get().isFinishing());
        // Taking the activity through pause, stop and destroy before reading the selection lets
        // anything stored during those steps count.
        controller.pause().stop().destroy();
        assertEquals("life", AppSettings.selectedName);
        assertEquals(0, AppSettings.selectedPosition);

        List<String> moved = List.of("life", "latest", "politics", "world", "member");
        assertEquals(moved, names());
        // The next menu from the API keeps that order, and so does the main screen's news tab.
        updateMenu();
        assertEquals(moved, names());
        // A fresh main screen must request life first, because life now heads the stored order.
        ActivityController<TVBSActivity> main = Robolectric.buildActivity(TVBSActivity.class, new Intent(app, TVBSActivity.class)).setup();
        awaitNews("life");
        main.pause().stop().destroy();
    }

    @Test
    public void aTappedTabIsWhatTheNewsTabShowsOnReturn() throws Exception {
        // The main screen first requests latest, the head of the served order. Stopping it without
        // destroying it lets restart() and resume() later bring back the same instance.
        ActivityController<TVBSActivity> main = Robolectric.buildActivity(TVBSActivity.class, new Intent(app, TVBSActivity.class)).setup();
        awaitNews("latest");
        main.pause().stop();
        ActivityController<NewsSortActivity> sort =
                Robolectric.buildActivity(NewsSortActivity.class, new Intent(app, NewsSortActivity.class)).setup();
        idle(10);
        // The fourth tab, "world", picked and the screen closed: the news tab shows world's news.
        ((RecyclerView) sort.get().findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(3).itemView.performClick();
        sort.pause().stop().destroy();
        // Restarting and resuming the stopped main screen is the point where it must pick up the
        // selection the sort screen stored.
        main.restart().resume();
        awaitNews("world");
        main.pause().stop().destroy();
    }
}

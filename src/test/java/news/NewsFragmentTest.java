/*
 * Hosts NewsFragment in a bare FragmentActivity with the app's API domain pointed at a
 * NewsApiServer. It waits for the first rows to appear, then checks their text, the requests made,
 * and the event a tap posts. The test registers itself on the default EventBus, so onEvent
 * captures the NewsTypes event the fragment posts. AppSettings.categories is cleared before and
 * after each test, so the menu is requested from the server rather than reused from an earlier
 * test.
 */
package news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valdavel.news.R;
import com.valdavel.news.server.NewsApiServer;

import config.AppSettings;
import de.greenrobot.event.EventBus;
import event.NewsTypes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The news tab, hosted in an activity, shows the news of the menu's first category from the news API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NewsFragmentTest {
    private NewsApiServer api;
    /**
     * Set by onEvent when the fragment posts, and read after the click.
     */
    private NewsTypes opened;

    @Before
    public void pointTheAppAtTheStandIn() throws Exception {
        api = NewsApiServer.start();
        AppSettings.serverUrls.put(RuntimeEnvironment.getApplication().getString(R.string.api_domain), api.baseUrl());
        AppSettings.categories.clear();
        EventBus.getDefault().register(this);
    }

    @After
    public void stop() {
        EventBus.getDefault().unregister(this);
        AppSettings.serverUrls.clear();
        AppSettings.categories.clear();
        api.close();
    }

    /**
     * EventBus finds this handler by its onEvent name and parameter type, which only works while
     * the test is registered.
     */
    public void onEvent(NewsTypes event) {
        opened = event;
    }

    @Test
    public void showsTheNewsOfTheMenusFirstCategory() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new NewsFragment(), "news").commitNow();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Polls every 10 ms of wall time, idling the main looper 10 ms each round, until the list
        // has children; the assert stops the test after 10 s.
        for (long start = System.currentTimeMillis(); list.getChildCount() == 0; Thread.sleep(10)) {
            assertTrue("no news within 10 s", System.currentTimeMillis() - start < 10000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }

        // The menu's first category is "latest": every category's news, newest first.
        assertEquals("Live: the evening news", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        // The time line joins a label and the time with two spaces.
        assertEquals("直播  2025-05-02 18:00", ((TextView) list.getChildAt(0).findViewById(R.id.time)).getText().toString());
        assertEquals("Plum rain season starts early in the north", ((TextView) list.getChildAt(1).findViewById(R.id.title)).getText().toString());
        assertTrue(api.requests.contains("GET /api/v1/menu?os=android"));
        // The first load asks for page 1 with a limit of 10 in the latest category.
        assertTrue(api.requests.contains("GET /api/v1/news/list?category=latest&page=1&limit=10"));

        // Tapping an item asks TVBSActivity to open it, with the list it came from.
        list.getChildAt(1).performClick();
        // The event carries the Content type, the tapped item and its position 1 in the list.
        assertEquals(NewsTypes.NewsType.Content, opened.getType());
        assertEquals("1002", opened.getNewsItem().getID());
        assertEquals(1, opened.getPosition());
    }
}

/*
 * Tests MainPresenter and MainRepository against a local NewsApiServer, with the api_domain entry
 * of AppSettings.serverUrls pointing at it and AppSettings.categories cleared around each test.
 * Menu loading goes through the presenter, whose job is polled to completion, and its results are
 * read from the NewsMenuRepository singleton. News lists are read straight from the repository's
 * flows by blocking on their first emission. The tests cover menu storage and change detection,
 * paging of a category's list, and how an HTTP failure reaches the caller.
 */
package com.valdavel.news.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valdavel.news.R;
import com.valdavel.news.app.TVBSApplication;
import com.valdavel.news.core.network.client.KtorClient;
import com.valdavel.news.main.repository.MainRepository;
import com.valdavel.news.model.NewsItem;
import com.valdavel.news.model.NewsMenu;
import com.valdavel.news.server.NewsApiServer;

import config.AppSettings;
import event.NewsTypes;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import repository.NewsMenuRepository;
import results.Resource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The main screen's news API calls (MainPresenter, MainRepository) against the news API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainPresenterTest {
    private TVBSApplication app;
    private NewsApiServer api;
    private MainRepository repository;

    @Before
    public void pointTheAppAtTheStandIn() throws Exception {
        app = (TVBSApplication) RuntimeEnvironment.getApplication();
        api = NewsApiServer.start();
        AppSettings.serverUrls.put(app.getString(R.string.api_domain), api.baseUrl());
        AppSettings.categories.clear();
        repository = new MainRepository(KtorClient.Companion.create(app.getString(R.string.api_domain)), app);
    }

    @After
    public void stop() {
        AppSettings.serverUrls.clear();
        AppSettings.categories.clear();
        api.close();
    }

    /**
     * Runs a blocking coroutine on the test thread and returns the flow's first value.
     * FlowKt.first throws NoSuchElementException if the flow ends without emitting. The lambda is
     * the Kotlin suspend block as Java sees it, taking a scope and a continuation.
     */
    private static <T> T first(Flow<T> flow) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> FlowKt.first(flow, continuation));
    }

    /**
     * Keeps list order, so an order mismatch fails assertEquals.
     */
    private static List<String> names(List<NewsMenu> menus) {
        List<String> names = new ArrayList<>();
        for (NewsMenu menu : menus) names.add(menu.newsCategoryName);
        return names;
    }

    /**
     * The first load must report an update, and the request log must show the menu was requested
     * with os=android.
     */
    @Test
    public void updateMenuStoresTheMenusAndTellsWhetherTheyChanged() throws Exception {
        MainPresenter presenter = new MainPresenter(repository);
        NewsMenuRepository menus = NewsMenuRepository.getInstance(app);
        List<String> expected = List.of("latest", "politics", "life", "world", "member");

        Job job = presenter.updateMenu(app);
        while (!job.isCompleted()) Thread.sleep(10);
        assertEquals(expected, names(menus.getMenus()));
        assertEquals("政治", menus.getMenus().get(1).newsCategoryLabel);
        assertTrue(menus.hasUpdate());
        assertTrue(api.requests.contains("GET /api/v1/menu?os=android"));

        // The same menu again is no update; the cache brings it back after the process lost it.
        job = presenter.updateMenu(app);
        while (!job.isCompleted()) Thread.sleep(10);
        assertFalse(menus.hasUpdate());
        // Clearing categories plays the process losing its memory; restore then takes the cached
        // copy kept in AppSettings.settings.
        AppSettings.categories.clear();
        menus.restore(AppSettings.settings.getCachedCategories());
        assertEquals(expected, names(menus.getMenus()));
    }

    /**
     * The server holds PAGE_SIZE + 2 politics items, so page 1 is full and has more, while page 2
     * holds the last 2 and has no more. Across both pages every item must be politics and times
     * must never increase, so the list is newest first and page 2 continues page 1.
     */
    @Test
    public void newsListsComeByCategoryAPageAtATime() throws Exception {
        MainRepository.NewsPage page1 = ((Resource.Success<MainRepository.NewsPage>) first(repository.getNewsList("politics", 1))).getData();
        MainRepository.NewsPage page2 = ((Resource.Success<MainRepository.NewsPage>) first(repository.getNewsList("politics", 2))).getData();
        assertEquals(MainRepository.PAGE_SIZE, page1.getItems().size());
        assertTrue(page1.getHasMore());
        assertEquals(2, page2.getItems().size());
        assertFalse(page2.getHasMore());

        List<NewsItem> all = new ArrayList<>(page1.getItems());
        all.addAll(page2.getItems());
        for (int i = 0; i < all.size(); i++) {
            assertEquals("politics", all.get(i).getCategory());
            if (i > 0) assertTrue(all.get(i - 1).getTime().compareTo(all.get(i).getTime()) >= 0);
        }
        NewsItem first = all.get(0);
        assertEquals("1001", first.getID());
        assertEquals("Legislature passes the annual budget after a late-night session", first.getTitle());
        // The image URL is built on the server's base URL, so it changes with each server started.
        assertEquals(api.baseUrl() + "images/news-1001.png", first.newsImg);
        assertEquals(NewsTypes.NewsType.Content.ordinal(), first.getNewsType());

        // The member column is member content; an unknown category has no news.
        MainRepository.NewsPage member = ((Resource.Success<MainRepository.NewsPage>) first(repository.getNewsList("member", 1))).getData();
        assertEquals(NewsTypes.NewsType.ContentMember.ordinal(), member.getItems().get(0).getNewsType());
        // An unknown category still returns a Success with an empty list, not an Error.
        assertTrue(((Resource.Success<MainRepository.NewsPage>) first(repository.getNewsList("sports", 1))).getData().getItems().isEmpty());
    }

    /**
     * Page 0 is refused with HTTP 400, which must arrive as a Resource.Error carrying that status
     * rather than as an exception.
     */
    @Test
    public void aFailedCallIsAnErrorWithTheStatus() throws Exception {
        Resource<MainRepository.NewsPage> bad = first(repository.getNewsList("politics", 0));
        assertEquals(400, ((Resource.Error) bad).getCode());
    }
}

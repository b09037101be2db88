/*
 * Hosts NewsFragment, ContentFragment and BrowserFragment in a bare FragmentActivity, stacked in
 * android.R.id.content. Each detail screen is added by hiding the previous fragment and adding a
 * back stack entry. Each check reads the data binding root tag to tell which layout was inflated,
 * then what the fragment shows from its arguments: the title view for the article and the page,
 * and the URL the WebView loaded.
 */
package com.valdavel.news.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.valdavel.news.R;
import com.valdavel.news.feature.content.ContentFragment;

import news.NewsFragment;
import web.BrowserFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Hosts fragments TVBSActivity shows the way it adds them (a tab by its tag, detail screens with
 * their bundle under the tag "Content") and reads what they show.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenFragmentsTest {
    @Test
    public void fragmentsShowTheirLayoutAndWhatTheyAreHanded() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentManager fm = activity.getSupportFragmentManager();

        NewsFragment news = new NewsFragment();
        fm.beginTransaction().add(android.R.id.content, news, "news").commit();
        // commit() is asynchronous; idling the main looper runs the transaction so getView() is
        // not null.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("layout/fragment_index_0", news.getView().getTag());

        Bundle content = new Bundle();
        content.putString("newsid", "123");
        content.putString("title", "政治");
        ContentFragment article = new ContentFragment();
        article.setArguments(content);
        // Both detail screens are added under the tag "Content", so findFragmentByTag returns the
        // most recently added one, which here is still the article.
        fm.beginTransaction().hide(news).add(android.R.id.content, article, "Content").addToBackStack(null).commit();
        shadowOf(Looper.getMainLooper()).idle();
        View articleView = article.getView();
        assertEquals("layout/fragment_content_0", articleView.getTag());
        assertEquals("政治", ((TextView) articleView.findViewById(R.id.title_view)).getText().toString());

        Bundle next = new Bundle();
        next.putString("title", "國際");
        ((ContentFragment) fm.findFragmentByTag("Content")).refresh(next);
        assertEquals("國際", ((TextView) articleView.findViewById(R.id.title_view)).getText().toString());

        Bundle page = new Bundle();
        page.putString("url", "https://example.org/event?id=7");
        page.putString("title", "活動");
        BrowserFragment browser = new BrowserFragment();
        browser.setArguments(page);
        fm.beginTransaction().hide(article).add(android.R.id.content, browser, "Content").addToBackStack(null).commit();
        shadowOf(Looper.getMainLooper()).idle();
        View browserView = browser.getView();
        assertEquals("layout/fragment_other_0", browserView.getTag());
        assertEquals("活動", ((TextView) browserView.findViewById(R.id.title_view)).getText().toString());
        WebView web = browserView.findViewById(R.id.web_view);
        // The WebView shadow records loadUrl calls instead of loading, so this checks the URL
        // handed over.
        assertEquals("https://example.org/event?id=7", shadowOf(web).getLastLoadedUrl());
    }
}

/*
 * Robolectric test of a deeper-dive unit. It fetches content against the test server; then a
 * question sent through the widget's bridge opens a bottom sheet whose full-screen unit loads the
 * question URL on the server.
 */
package com.cyratra.android;

import static com.cyratra.android.TBLClassicBannerUnitTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.cyratra.android.listeners.TBLClassicDeeperDiveListener;
import com.cyratra.android.server.SdkServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * No setup of its own; startSdk starts the server and inits the SDK inside the test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TBLClassicDeeperDiveUnitTest {
    @Test
    public void questionOpensTheDeeperDiveSheet() throws Exception {
        // Try-with-resources closes the server even when an assertion fails.
        try (SdkServer server = TBLClassicBannerUnitTest.startSdk()) {
            List<String> seen = Collections.synchronizedList(new ArrayList<>());
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            TBLClassicDeeperDiveUnit unit = Taboola.getClassicPage("https://news.example/article/1", "Article")
                    .buildDeeperDive(activity, "Deeper Dive", "deeper-dive-mode", new TBLClassicDeeperDiveListener() {
                        @Override public void onDeeperDiveLoaded() { seen.add("loaded"); }
                        @Override public void onDeeperDiveLoadFailedWithError(String error) { seen.add(error); }
                    });
            activity.setContentView(unit);
            unit.fetchContent();
            // Waits for either callback, then asserts it was the load and not an error string.
            await(() -> !seen.isEmpty());
            assertEquals(Arrays.asList("loaded"), seen);
            // The page type was given as "Article" but the request carries "article", so the SDK
            // lowercases it.
            assertTrue(server.requests.stream().anyMatch(r -> r.contains("isDeeperDive=true") && r.contains("pageType=article")));

            // The widget page sends the question through its bridge.
            unit.getTBLWebUnit().getWebViewManager().onDeeperDiveQuestion("/deeperdive?q=Why%20now");
            // Awaited by its tag, since the sheet need not exist right after the question call.
            await(() -> activity.getSupportFragmentManager().findFragmentByTag("deeper_dive_bottom_sheet") != null);
            DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("deeper_dive_bottom_sheet");
            assertTrue(sheet.requireDialog().isShowing());
            ViewGroup answers = sheet.requireView().findViewById(R.id.deeper_dive_main_lyt);
            TBLClassicDeeperDiveFullScreenUnit answer = (TBLClassicDeeperDiveFullScreenUnit) answers.getChildAt(0);
            // The answer loads the server URL plus the question path, with
            // allowNonOrganicClickOverride=false appended as a further query parameter.
            assertEquals(server.url() + "/deeperdive?q=Why%20now&allowNonOrganicClickOverride=false",
                    shadowOf(answer.getTBLWebView()).getLastLoadedUrl());
        }
    }
}

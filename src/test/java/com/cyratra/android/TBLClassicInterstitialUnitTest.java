/*
 * Robolectric test of the interstitial flow on a classic page: init, load, show, then close
 * through the widget bridge. It checks the listener's callback order and the three events the
 * server recorded.
 */
package com.cyratra.android;

import static com.cyratra.android.TBLClassicBannerUnitTest.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.cyratra.android.interstitial.InterstitialActivity;
import com.cyratra.android.listeners.TBLClassicInterstitialListener;
import com.cyratra.android.server.SdkServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TBLClassicInterstitialUnitTest {
    @Test
    public void interstitialLoadsShowsInterstitialActivityAndReportsPresentedAndDismissed() throws Exception {
        try (SdkServer server = TBLClassicBannerUnitTest.startSdk()) {
            List<String> seen = Collections.synchronizedList(new ArrayList<>());
            TBLClassicPage page = Taboola.getClassicPage("https://news.example/article/1", "article");
            page.initInterstitial("Article Interstitial", "interstitial-mode", "", new TBLClassicInterstitialListener() {
                @Override public void onInterstitialLoaded() { seen.add("loaded"); }
                @Override public void interstitialDidFailToLoadAdWithError(String message) { seen.add(message); }
                @Override public void onInterstitialPresented() { seen.add("presented"); }
                @Override public void onInterstitialWillDismiss() { seen.add("willDismiss"); }
                @Override public void onInterstitialDismissed() { seen.add("dismissed"); }
            });
            page.loadInterstitial();
            // Waits for the first callback; the final list shows it must be the load.
            await(() -> !seen.isEmpty());

            page.showInterstitial();
            // Robolectric records the started intent without launching it, so the test builds
            // InterstitialActivity from that intent. The unit is the first child of
            // main_interstitial_lyt.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(InterstitialActivity.class.getName(), started.getComponent().getClassName());
            ActivityController<InterstitialActivity> screen = Robolectric.buildActivity(InterstitialActivity.class, started).setup();
            TBLClassicUnit unit = (TBLClassicUnit) screen.get().<android.view.ViewGroup>findViewById(R.id.main_interstitial_lyt).getChildAt(0);

            // The widget page's close button, through its bridge.
            unit.getTBLWebUnit().getWebViewManager().onCloseClick();
            // The close makes the activity finish; it is then taken to destroyed before the
            // callback order is checked.
            await(() -> screen.get().isFinishing());
            screen.pause().stop().destroy();
            // Any failure message would add an entry and break this exact list.
            assertEquals(Arrays.asList("loaded", "presented", "willDismiss", "dismissed"), seen);
            // Server events can lag behind the callbacks, so all three are awaited before their
            // order is checked.
            await(() -> server.events("Interstitial").size() == 3);
            assertEquals(Arrays.asList("didLoad", "didShow", "didClose"), server.events("Interstitial"));
        }
    }
}

/*
 * Drives the app-open ad flow through an AppOpenAd type whose static fields record every unit id
 * asked for (loadedUnitIds), every ad returned (ads), the activity each ad was shown in (shownIn)
 * and whether loads succeed (fill). The first test covers the load at start, the unit swaps that
 * updateOpenAdsUnitId ignores and accepts, and the show when the process returns to the
 * foreground. The second test checks that a load with no fill still sets appOpenAdDone. These
 * static lists outlive a test, so each test uses a unit id made unique by System.nanoTime and
 * filters ads by it.
 */
package com.valdavel.news.core.utilities.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.valdavel.news.Host;
import com.valdavel.news.R;
import com.valdavel.news.app.TVBSApplication;
import com.valdavel.news.main.TVBSActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import java.util.List;
import java.util.stream.Collectors;

/** App-open ads of the AppOpenManager that TVBSApplication builds at start. */
@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {
    /**
     * Filters the shared static list by unit id, so ads from the start-up unit, from other tests
     * or from earlier units are not counted.
     */
    private static List<AppOpenAd> adsOf(String unit) {
        return AppOpenAd.ads.stream().filter(a -> a.adUnitId.equals(unit)).collect(Collectors.toList());
    }

    @Test
    public void loadsAtStartSwapsUnitAndShowsWhenTheAppReturnsToTheForeground() throws Exception {
        TVBSApplication app = (TVBSApplication) RuntimeEnvironment.getApplication();
        Host.createProviders();
        // The application's start has already asked for an ad from the unit id in resources,
        // before any test step runs.
        assertTrue(AppOpenAd.loadedUnitIds.contains(app.getString(R.string.open_ad_unit_id)));

        // The test unit, null and empty are ignored; a new unit drops the loaded ad and loads from it.
        String testUnit = app.getString(R.string.open_ads_google_test_id);
        app.updateOpenAdsUnitId(testUnit);
        app.updateOpenAdsUnitId(null);
        app.updateOpenAdsUnitId("");
        // The test unit must never reach a load; null and empty only need to pass without a load
        // or an error.
        assertFalse(AppOpenAd.loadedUnitIds.contains(testUnit));
        String unit = "unit-" + System.nanoTime();
        app.updateOpenAdsUnitId(unit);
        // The ad comes back through the main looper, so it is idled before counting; exactly one
        // ad shows the new unit was loaded once.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, adsOf(unit).size());

        ActivityController<TVBSActivity> main = Robolectric.buildActivity(TVBSActivity.class).setup();
        TVBSActivity activity = main.get();
        // setup runs the activity up to resume; idling lets the ad loaded at start be shown in it.
        shadowOf(Looper.getMainLooper()).idle();
        // An ad the start showed is closed by the user; a new one is loaded.
        for (AppOpenAd ad : adsOf(unit))
            if (ad.shownIn == activity) ad.getFullScreenContentCallback().onAdDismissedFullScreenContent();
        // Idling after the dismissal lets the reload finish, so the newest ad in the list is still
        // unshown.
        shadowOf(Looper.getMainLooper()).idle();

        // The user leaves the app (ProcessLifecycleOwner stops 700 ms after the last activity) and comes back.
        main.pause().stop();
        // One second passes the 700 ms delay, so the process lifecycle drops to CREATED, which
        // counts as the app being in the background.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Lifecycle.State.CREATED, ProcessLifecycleOwner.get().getLifecycle().getCurrentState());
        List<AppOpenAd> ads = adsOf(unit);
        // The last ad in load order is the one reloaded after the dismissal; it must not be shown
        // before the return.
        AppOpenAd last = ads.get(ads.size() - 1);
        assertNull(last.shownIn);
        main.start().resume();
        // The show happens during start and resume with no idle in between, so it is synchronous
        // with the return to the foreground.
        assertSame(activity, last.shownIn);
        main.pause().stop().destroy();
    }

    @Test
    public void failedLoadStillSignalsDone() {
        TVBSApplication app = (TVBSApplication) RuntimeEnvironment.getApplication();
        // Drains pending main-looper work first, so earlier loads still run with fill on.
        shadowOf(Looper.getMainLooper()).idle();
        // The fill flag is static; the finally block turns it back on so later tests get ads
        // again.
        AppOpenAd.fill = false;
        try {
            String unit = "nofill-" + System.nanoTime();
            // Clearing the flag first proves the TRUE read below comes from this failed load.
            config.AppSettings.appOpenAdDone.setValue(null);
            app.updateOpenAdsUnitId(unit);
            shadowOf(Looper.getMainLooper()).idle();
            // The unit was asked for yet returned no ad, and the done flag is still set, so
            // anything waiting on it can go on.
            assertTrue(AppOpenAd.loadedUnitIds.contains(unit));
            assertTrue(adsOf(unit).isEmpty());
            assertEquals(Boolean.TRUE, config.AppSettings.appOpenAdDone.getValue());
        } finally {
            AppOpenAd.fill = true;
        }
    }
}

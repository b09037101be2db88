package com.valdavel.news.core.utilities.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.InitializationProvider;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.valdavel.news.R;
import com.valdavel.news.app.TVBSApplication;
import com.valdavel.news.main.TVBSActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;

/** App-open ads of the AppOpenManager that TVBSApplication builds at start. */
@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {
    private static List<AppOpenAd> adsOf(String unit) {
        return AppOpenAd.ads.stream().filter(a -> a.adUnitId.equals(unit)).collect(Collectors.toList());
    }

    @Test
    public void loadsAtStartSwapsUnitAndShowsWhenTheAppReturnsToTheForeground() {
        TVBSApplication app = (TVBSApplication) RuntimeEnvironment.getApplication();
        // Android creates the manifest's App Startup provider (ProcessLifecycleOwner) with the process; Robolectric
        // does not, so it is created here.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.valdavel.news.androidx-startup");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppOpenAd.loadedUnitIds.contains(app.getString(R.string.open_ad_unit_id)));

        // The test unit, null and empty are ignored; a new unit drops the loaded ad and loads from it.
        String testUnit = app.getString(R.string.open_ads_google_test_id);
        app.updateOpenAdsUnitId(testUnit);
        app.updateOpenAdsUnitId(null);
        app.updateOpenAdsUnitId("");
        assertFalse(AppOpenAd.loadedUnitIds.contains(testUnit));
        String unit = "unit-" + System.nanoTime();
        app.updateOpenAdsUnitId(unit);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, adsOf(unit).size());

        TVBSActivity activity = Robolectric.buildActivity(TVBSActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // An ad the start showed is closed by the user; a new one is loaded.
        for (AppOpenAd ad : adsOf(unit))
            if (ad.shownIn == activity) ad.getFullScreenContentCallback().onAdDismissedFullScreenContent();
        shadowOf(Looper.getMainLooper()).idle();

        // The process goes to the background and comes back.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.setCurrentState(Lifecycle.State.CREATED);
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        List<AppOpenAd> ads = adsOf(unit);
        AppOpenAd last = ads.get(ads.size() - 1);
        assertSame(activity, last.shownIn);
    }

    @Test
    public void failedLoadStillSignalsDone() {
        TVBSApplication app = (TVBSApplication) RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();
        AppOpenAd.fill = false;
        try {
            String unit = "nofill-" + System.nanoTime();
            config.AppSettings.appOpenAdDone.setValue(null);
            app.updateOpenAdsUnitId(unit);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(AppOpenAd.loadedUnitIds.contains(unit));
            assertTrue(adsOf(unit).isEmpty());
            assertEquals(Boolean.TRUE, config.AppSettings.appOpenAdDone.getValue());
        } finally {
            AppOpenAd.fill = true;
        }
    }
}

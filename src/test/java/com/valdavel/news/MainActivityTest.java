/*
 * Drives MainActivity with push, view, launcher and plain intents. It checks the screen source in
 * ScreenTracker, the FirebaseAnalytics events and user properties, the deep link published by the
 * view model, consent, the splash, and back handling. setUp clears the shared analytics recorders.
 * Every activity is started through launch, which keeps its controller for tearDown to destroy and
 * idles the main looper so posted work has run before any assertion. link reads the view model's
 * current DeepLink, which is null when none has been published.
 */
package com.valdavel.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.LottieCompositionCache;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mparticle.MParticle;
import com.mparticle.identity.MParticleUser;
import com.valdavel.news.app.TVBSApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import unnamed.DeepLink;
import unnamed.MainViewModel;
import unnamed.ScreenTracker;

/** The Compose screen, started by the intents Android gives it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private TVBSApplication app;
    private FirebaseAnalytics analytics;
    /**
     * Keeps every launched controller, including one that later receives newIntent, so tearDown
     * destroys each of them.
     */
    private final List<ActivityController<MainActivity>> controllers = new ArrayList<>();

    @Before
    public void setUp() {
        app = (TVBSApplication) RuntimeEnvironment.getApplication();
        analytics = FirebaseAnalytics.getInstance(app);
        // Cleared so the indexes and counts below see only this test's calls.
        analytics.eventNames.clear();
        analytics.eventParams.clear();
        analytics.userProperties.clear();
    }

    @After
    public void tearDown() {
        for (ActivityController<MainActivity> c : controllers) c.destroy();
    }

    private ActivityController<MainActivity> launch(Intent intent) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        controllers.add(controller);
        // Idles the main looper so work posted during setup, such as publishing a deep link, has
        // run before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private DeepLink link(MainActivity activity) {
        // Casts the lazily provided view model to MainViewModel. The result is null until some
        // intent has published a link.
        return ((MainViewModel) activity.viewModel.getValue()).deepLinks.getValue();
    }

    /**
     * Carries five ga_ extras and one without the prefix. The test expects exactly five
     * parameters, named without the ga_ prefix: campaign, count, push_title, title and shown. So
     * "other" is left out, while the empty ga_push_title still counts.
     */
    private Intent push() {
        return new Intent(app, MainActivity.class)
                .putExtra("link", "/news/123")
                .putExtra("ga_campaign", "spring")
                .putExtra("ga_count", 3)
                .putExtra("ga_push_title", "")
                .putExtra("ga_title", "Headline")
                .putExtra("ga_shown", true)
                .putExtra("other", "kept out");
    }

    @Test
    public void pushLinkLogsTheGaExtrasAndPublishesTheLink() {
        MainActivity activity = launch(push()).get();

        assertEquals("os_push", ScreenTracker.source);
        // If no click_notification event was logged, indexOf returns -1 and the get below throws.
        int at = analytics.eventNames.indexOf("click_notification");
        Bundle params = analytics.eventParams.get(at);
        assertEquals(5, params.size());
        assertEquals("spring", params.getString("campaign"));
        assertEquals(3, params.getInt("count"));
        assertTrue(params.getBoolean("shown"));
        DeepLink link = link(activity);
        // The expected URI is news_domain followed by news/123, without the link's leading slash.
        assertEquals(app.getString(R.string.news_domain) + "news/123", link.uri.toString());
        assertEquals("Headline", link.title);
    }

    @Test
    public void viewLinkIsADeepLink() {
        Uri uri = Uri.parse("https://news.valdavel.com.tw/news/5");
        MainActivity activity = launch(new Intent(Intent.ACTION_VIEW, uri).setClass(app, MainActivity.class)).get();

        assertEquals("os_deeplink", ScreenTracker.source);
        assertFalse(analytics.eventNames.contains("click_notification"));
        // A view intent's URI is published unchanged, with a null title.
        assertEquals(uri, link(activity).uri);
        assertNull(link(activity).title);
    }

    @Test
    public void launcherHasNoLinkUntilANewIntentBringsOne() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, MainActivity.class);
        ActivityController<MainActivity> controller = launch(main);

        assertEquals("os_launcher", ScreenTracker.source);
        assertNull(link(controller.get()));

        // A new intent on the live activity switches the source to os_push and publishes the
        // push's link in place of the empty one.
        controller.newIntent(push());
        assertEquals("os_push", ScreenTracker.source);
        assertEquals("Headline", link(controller.get()).title);
    }

    @Test
    public void startSetsUserPropertiesAsksConsentAndLetsTheSplashGo() {
        // The current mParticle user id 42 must show up as the mpid user property "42".
        MParticle.getInstance().Identity().currentUser = new MParticleUser(42);
        // Read first because the count is shared, so only one more form shown by this launch is
        // checked.
        int forms = UserMessagingPlatform.formsShown;
        ActivityController<MainActivity> controller = launch(new Intent(app, MainActivity.class));

        assertEquals("42", analytics.userProperties.get("mpid"));
        assertEquals("anonymous", analytics.userProperties.get("user_status"));
        ConsentInformation consent = UserMessagingPlatform.getConsentInformation(app);
        assertEquals(1, consent.getRequestCount());
        assertEquals(ConsentInformation.ConsentStatus.OBTAINED, consent.getConsentStatus());
        assertEquals(forms + 1, UserMessagingPlatform.formsShown);
        // The content is ready, so the splash no longer holds the first draw back.
        assertFalse(controller.get().findViewById(android.R.id.content).getViewTreeObserver().dispatchOnPreDraw());

        // An entry placed in the Lottie cache must be gone after the activity pauses.
        LottieCompositionCache.getInstance().put("anim.json", new LottieComposition());
        controller.pause();
        assertNull(LottieCompositionCache.getInstance().get("anim.json"));
    }

    @Test
    public void backAsksForASecondPressThenCloses() {
        MainActivity activity = launch(new Intent(app, MainActivity.class)).get();

        // The first back press only shows the press_back_again toast; the second finishes the
        // activity.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(app.getString(R.string.press_back_again), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }
}

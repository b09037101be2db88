/*
 * Runs itself as a JUnit test under the Robolectric runner, so the SDK calls it makes get an
 * Android environment. It starts a local SDK server and sets its address in TBLNetworkManager. It
 * then moves through the stages in order: start, configuration, banner, interstitial and close.
 * Before each stage it calls await, which idles the main looper until the stage's condition holds.
 * What the listeners and the server record is printed along the way.
 */
package com.cyratra.android.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.cyratra.android.R;
import com.cyratra.android.TBLClassicPage;
import com.cyratra.android.TBLClassicUnit;
import com.cyratra.android.TBLPublisherInfo;
import com.cyratra.android.Taboola;
import com.cyratra.android.global_components.network.TBLNetworkManager;
import com.cyratra.android.interstitial.InterstitialActivity;
import com.cyratra.android.listeners.TBLClassicBannerListener;
import com.cyratra.android.listeners.TBLClassicInterstitialListener;
import com.cyratra.android.server.SdkServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

/**
 * The ad SDK's example publisher: starts the SDK's servers stand-in and points the SDK at it, starts the SDK with
 * Taboola.init, builds a banner and an interstitial from a page for placements it names, fetches them, shows the
 * interstitial and closes it as a user would, and prints what the listeners and the stand-in saw.
 * Run: mvn test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=com.cyratra.android.example.SdkExample
 */
@RunWith(RobolectricTestRunner.class)
public class SdkExample {
    /**
     * Runs through JUnitCore so the class's Robolectric runner builds the Android environment. It
     * prints each failure's trace and exits with status 0 only when every test passed.
     */
    public static void main(String[] args) {
        Result r = JUnitCore.runClasses(SdkExample.class);
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    /**
     * Polls up to 400 times, idling the main looper and sleeping 25 ms each round, which gives
     * about 10 s. A last idle and check after the loop counts a condition that became true during
     * the final sleep. If the condition still fails, it throws an AssertionError naming what.
     */
    static void await(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!done.getAsBoolean()) throw new AssertionError("no " + what + " within 10 s");
    }

    @Test
    public void run() throws Exception {
        try (SdkServer server = SdkServer.start()) {
            // Set before any of the SDK calls below, so they use the local server's address.
            TBLNetworkManager.serverUrl = server.url();
            System.out.println("SDK servers stand-in: " + server.url());
            // The SDK must already report publisher info before init is called with the example
            // publisher.
            await("app start", () -> Taboola.getPublisherInfo() != null);
            Taboola.init(new TBLPublisherInfo("example-publisher"));
            await("configuration", () -> Taboola.getTBLImpl().loadAndGetConfigManager().getConfiguration() != null);
            System.out.println("configuration: " + Taboola.getTBLImpl().loadAndGetConfigManager().getConfiguration());

            TBLClassicPage page = Taboola.getClassicPage("https://news.example/article/1", "article");
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            TBLClassicUnit banner = page.buildBanner(activity, "Below Article Banner", "banner-mode", new TBLClassicBannerListener() {
                @Override public void onAdReceiveSuccess() { System.out.println("banner listener: loaded"); }
                @Override public void onAdReceiveFail(String error) { System.out.println("banner listener: failed: " + error); }
                @Override public void bannerDidShow() { System.out.println("banner listener: shown"); }
            });
            activity.setContentView(banner);
            banner.fetchContent();
            // The banner is counted as done once the server has at least two events of type
            // "Banner".
            await("banner report", () -> server.events("Banner").size() >= 2);
            System.out.println("banner page: " + shadowOf(banner.getTBLWebView()).getLastLoadDataWithBaseURL().data);

            // A one-element array, because the anonymous listener can only capture an effectively
            // final variable, but it still has to flip the flag.
            boolean[] loaded = {false};
            page.initInterstitial("Article Interstitial", "interstitial-mode", "", new TBLClassicInterstitialListener() {
                @Override public void onInterstitialLoaded() { loaded[0] = true; System.out.println("interstitial listener: loaded"); }
                @Override public void interstitialDidFailToLoadAdWithError(String message) { System.out.println("interstitial listener: failed: " + message); }
                @Override public void onInterstitialPresented() { System.out.println("interstitial listener: presented"); }
                @Override public void onInterstitialWillDismiss() { System.out.println("interstitial listener: will dismiss"); }
                @Override public void onInterstitialDismissed() { System.out.println("interstitial listener: dismissed"); }
            });
            page.loadInterstitial();
            await("interstitial", () -> loaded[0]);
            page.showInterstitial();
            // Under Robolectric, showInterstitial only records the started intent. The screen is
            // then built from that intent by hand, and a NullPointerException follows if nothing
            // was started.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            System.out.println("started: " + started.getComponent().getClassName());
            ActivityController<InterstitialActivity> screen = Robolectric.buildActivity(InterstitialActivity.class, started).setup();
            // The interstitial's classic unit is expected as the first child of
            // main_interstitial_lyt.
            TBLClassicUnit interstitial = (TBLClassicUnit) screen.get().<ViewGroup>findViewById(R.id.main_interstitial_lyt).getChildAt(0);
            // The user taps the interstitial's close button (the page calls its bridge).
            interstitial.getTBLWebUnit().getWebViewManager().onCloseClick();
            // The close click has to make the interstitial activity finish itself.
            await("close", () -> screen.get().isFinishing());
            // Runs the rest of the lifecycle as Android would after finishing. The wait for at
            // least three "Interstitial" events follows this.
            screen.pause().stop().destroy();
            await("interstitial reports", () -> server.events("Interstitial").size() >= 3);

            System.out.println("stand-in requests:");
            // Prints each recorded request, cutting one longer than 150 characters to its first
            // 150 followed by "...".
            server.requests.forEach(r -> System.out.println("  " + (r.length() > 150 ? r.substring(0, 150) + "..." : r)));
            System.out.println("stand-in telemetry: Banner " + server.events("Banner") + ", Interstitial " + server.events("Interstitial"));
        }
    }
}

package com.valdavel.news;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.valdavel.news.server.NewsApiServer;

import config.AppSettings;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start program: starts the news API stand-in, points the app's servers at it, starts the app as Android does
 * (the Application and the manifest's providers, then the launcher activity by its MAIN intent), runs the looper until
 * the next screen opens (closing an app-open ad shown over the splash, as the user does), prints what each screen shows
 * (target/start-splash.png, target/start.png), then leaves the app and comes back, and prints the app-open ad shown.
 * Run: mvn test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=com.valdavel.news.Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    public static void main(String[] args) {
        Result r = JUnitCore.runClasses(Start.class);
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        try (NewsApiServer api = NewsApiServer.start()) {
            android.app.Application app = RuntimeEnvironment.getApplication();
            AppSettings.serverUrls.put(app.getString(R.string.api_domain), api.baseUrl());
            AppSettings.serverUrls.put(app.getString(R.string.news_domain), api.baseUrl());
            AppSettings.serverUrls.put(app.getString(R.string.crm_server), api.baseUrl());
            AppSettings.serverUrls.put(app.getString(R.string.tvbs_real_url), api.baseUrl());
            System.out.println("news API stand-in: " + api.baseUrl());
            Host.createProviders();

            Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            ActivityController<? extends Activity> splashController = Robolectric.buildActivity(
                    Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup();
            Activity splash = splashController.get();
            Intent next = null;
            long start = System.currentTimeMillis();
            boolean shot = false;
            Set<AppOpenAd> closed = new HashSet<>();
            while (next == null && System.currentTimeMillis() - start < 15000) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
                if (!shot && System.currentTimeMillis() - start > 1000) {
                    show(splash, "target/start-splash.png");
                    shot = true;
                }
                next = shadowOf(app).getNextStartedActivity();
                for (AppOpenAd ad : AppOpenAd.ads) {
                    if (ad.shownIn == splash && shot && closed.add(ad)) {
                        System.out.println("app-open ad " + ad.adUnitId + " over the splash: closed");
                        ad.getFullScreenContentCallback().onAdDismissedFullScreenContent();
                    }
                }
            }
            if (next == null) throw new AssertionError("the splash opened no screen within 15 s");
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
            Activity main = controller.get();
            // The splash finished itself when it opened the next screen: Android takes it down.
            if (splash.isFinishing()) splashController.pause().stop().destroy();
            // The main screen's news list fills from the news API.
            for (start = System.currentTimeMillis(); !hasItems(main.getWindow().getDecorView())
                    && System.currentTimeMillis() - start < 10000; Thread.sleep(10)) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            show(main, "target/start.png");
            // The user leaves the app (the process goes to the background 700 ms after its last screen) and comes back.
            controller.pause().stop();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            controller.start().resume();
            shadowOf(Looper.getMainLooper()).idle();
            for (AppOpenAd ad : AppOpenAd.ads) {
                if (ad.shownIn == main && !closed.contains(ad)) System.out.println("back in the app: app-open ad " + ad.adUnitId + " over " + main.getClass().getSimpleName());
            }
            System.out.println("news API requests: " + api.requests);
        }
    }

    /** Prints the activity's class and the texts and pictures on screen, and writes a PNG of it. */
    private static void show(Activity activity, String png) throws Exception {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        System.out.println("screen: " + activity.getClass().getName());
        print(root, "  ");
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  (" + png + ")");
    }

    /** Whether a list on screen shows items. */
    private static boolean hasItems(View view) {
        if (view instanceof RecyclerView) return ((RecyclerView) view).getChildCount() > 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (hasItems(((ViewGroup) view).getChildAt(i))) return true;
        }
        return false;
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + "text: " + ((TextView) view).getText());
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            System.out.println(indent + "picture " + view.getWidth() + "x" + view.getHeight() + ": "
                    + ((ImageView) view).getDrawable().getClass().getSimpleName());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent);
        }
    }
}

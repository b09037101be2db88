/*
 * Sends analytics events to Firebase Analytics through static methods whose mutable static fields
 * remember the launch origin and the last reported screen. logEvent turns an arbitrary map into a
 * Bundle and logs it under the given name. setSource records where the app was opened from.
 * trackScreen logs a "screen_view" event with the screen, the screen it came from and selected
 * article fields, and suppresses exact repeats. The Firebase instance is created lazily on first
 * use from the application singleton.
 */
package unnamed;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valdavel.news.app.TVBSApplication;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenTracker {

    public static final ScreenTracker instance = new ScreenTracker();
    /**
     * Created on the first getValue, so the application instance must exist before the first event
     * is sent.
     */
    public static final Lazy analyticsLazy = LazyKt.lazy(() -> FirebaseAnalytics.getInstance(TVBSApplication.getInstance()));
    /**
     * Origin reported as from_screen_name when no screen has been tracked yet, or after a deeplink
     * or push reset.
     */
    public static String source = "os_launcher";
    /**
     * Last screen name reported. Null makes the next trackScreen fall back to source.
     */
    public static String currentScreen = null;
    /**
     * The from-screen stored together with currentScreen, used to detect repeated views.
     */
    public static String previousScreen = null;

    public static void logEvent(String event, Map<String, ? extends Object> map) {
        // A null map throws NullPointerException. The event name is not checked here.
        map.getClass();
        Bundle bundle = new Bundle();
        // Each value goes through the Bundle put method for its boxed type. Short, Float and any
        // other type fall back to toString, e.g. 1.5f becomes the string "1.5".
        for (Map.Entry<String, ? extends Object> entry : map.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (value != null) {
                if (value instanceof String) {
                    bundle.putString(key, (String) value);
                } else if (value instanceof Integer) {
                    bundle.putInt(key, ((Number) value).intValue());
                } else if (value instanceof Long) {
                    bundle.putLong(key, ((Number) value).longValue());
                } else if (value instanceof Double) {
                    bundle.putDouble(key, ((Number) value).doubleValue());
                } else if (value instanceof Boolean) {
                    bundle.putBoolean(key, ((Boolean) value).booleanValue());
                } else {
                    bundle.putString(key, value.toString());
                }
            } else {
                // A null value keeps its key in the bundle with a null string.
                bundle.putString(key, null);
            }
        }
        FirebaseAnalytics firebaseAnalytics = (FirebaseAnalytics) analyticsLazy.getValue();
        firebaseAnalytics.logEvent(event, bundle);
    }

    public static void setSource(String origin) {
        source = origin;
        // Only deeplink and push origins clear currentScreen, so the next screen view reports the
        // new source as its from-screen instead of the previous screen.
        if (!origin.equals("os_deeplink") && !origin.equals("os_push")) {
            return;
        }
        currentScreen = null;
    }

    /**
     * Mask bits 8, 16 and 32 drop contentTitle, topicId and params respectively, as if those
     * arguments were omitted. Other bits have no effect here.
     */
    public static void trackScreen(String screenName, String contentType, String contentTitle, String topicId, Map params, int mask) {
        String title = (mask & 8) != 0 ? null : contentTitle;
        String topic = (mask & 0x10) != 0 ? null : topicId;
        Map extras = (mask & 0x20) != 0 ? null : params;
        screenName.getClass();
        contentType.getClass();
        // An empty screen name logs nothing and leaves the tracked state unchanged.
        if (screenName.length() == 0) {
            return;
        }

        // The empty literal never has positive length, so fromScreen is always currentScreen, or
        // source when that is null.
        String fromScreen = "".length() > 0 ? "" : currentScreen;
        if (fromScreen == null) fromScreen = source;

        // a repeated screen is only tracked again for another article
        if (Intrinsics.areEqual(currentScreen, screenName) && Intrinsics.areEqual(previousScreen, fromScreen)) {
            // The repeat check only matches once both currentScreen and previousScreen equal
            // screenName. Example: "article" opened from "home" three times in a row logs the
            // first call (from home) and the second call (from article). The third call is dropped
            // unless params carry an article_id.
            Object pageId = extras != null ? extras.get("article_id") : null;
            String articleId = pageId != null ? pageId.toString() : null;

            if (articleId == null) return;
        }

        // State is updated before the webview check, so a webview screen becomes the from-screen
        // of the next event although it is never logged itself.
        currentScreen = screenName;
        previousScreen = fromScreen;
        if (screenName.equals("webview")) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("screen_name", screenName);
        bundle.putString("from_screen_name", fromScreen);
        bundle.putString("content_type", contentType);
        if (title != null) {
            bundle.putString("content_title", title);
        }
        if (topic != null) {
            bundle.putString("topic_id", topic);
        }
        if (extras != null) {
            // Each of these ten keys is always written, with an empty string when it is missing or
            // null.
            Set allNames = ArraysKt.toSet(new String[]{"article_id", "article_title", "article_category", "author", "journalist", "editor", "editor_responsible", "editor_internship", "publish_date", "article_tag"});
            Iterator it = allNames.iterator();
            while (it.hasNext()) {
                String name = (String) it.next();
                Object rawValue = extras.get(name);
                String value = rawValue != null ? rawValue.toString() : null;
                if (value == null) {
                    value = "";
                }
                // publish_date keeps only its first ten characters; a 19-character timestamp is
                // cut to 10.
                if (Intrinsics.areEqual(name, "publish_date") && value.length() > 10) {
                    value = value.substring(0, 10);
                }
                bundle.putString(name, value);
            }
            // These three keys are optional and are written only when their string form is
            // non-empty.
            Set names = ArraysKt.toSet(new String[]{"compiler", "photographer", "editor_art"});
            Iterator it2 = names.iterator();
            while (it2.hasNext()) {
                String name = (String) it2.next();
                Object rawValue = extras.get(name);
                String value = rawValue != null ? rawValue.toString() : null;
                if (value != null) {
                    if (value.length() <= 0) value = null;
                    if (value != null) {
                        bundle.putString(name, value);
                    }
                }
            }
        }
        FirebaseAnalytics firebase = (FirebaseAnalytics) analyticsLazy.getValue();
        firebase.logEvent("screen_view", bundle);
    }
}

package unnamed;

import android.content.Context;

import com.google.firebase.perf.metrics.Trace;
import com.valdavel.news.app.TVBSApplication;

/**
 * The app's start is over once MainActivity has set its content: the app_startup trace that TVBSApplication.onCreate
 * began stops.
 */
public final class Startup {
    private Startup() {
    }

    public static void initialize(Context context) {
        Trace trace = TVBSApplication.traces.get("app_startup");
        if (trace != null) {
            trace.stop();
        }
    }
}

// Stand-in for the Performance SDK's URL wrapper. Its own URL calls must stay as they are.
package com.google.firebase.perf.network;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class FirebasePerfUrlConnection {
    public static Object instrument(Object connection) {
        System.out.println("  network call instrumented: " + connection);
        return connection;
    }

    public static InputStream openStream(URL url) throws IOException {
        return url.openStream();
    }
}

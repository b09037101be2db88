/*
 * Sample app class whose URL.openConnection call the enabled transform wraps with network
 * instrumentation.
 */
package com.example.app;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

public class FeedFetcher {
    public URLConnection open(String address) throws IOException {
        return new URL(address).openConnection();
    }
}

/*
 * Sample app class with one traced method, which the enabled transform wraps in start and stop
 * trace calls.
 */
package com.example.app;

import com.google.firebase.perf.metrics.AddTrace;

public class FeedLoader {
    @AddTrace(name = "loadFeed")
    public int loadFeed(int pages) {
        if (pages < 0) {
            throw new IllegalArgumentException("pages");
        }
        return pages * 20;
    }
}

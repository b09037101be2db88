// Stand-in for Firebase Performance's Trace (com.google.firebase:firebase-perf, not served): keeps its start,
// stop and metrics.
package com.google.firebase.perf.metrics;

import java.util.HashMap;
import java.util.Map;

public class Trace {
    public final String name;
    public boolean started;
    public boolean stopped;
    public final Map<String, Long> metrics = new HashMap<>();

    public Trace(String name) {
        this.name = name;
    }

    public void start() {
        started = true;
    }

    public void stop() {
        stopped = true;
    }

    public void incrementMetric(String metricName, long incrementBy) {
        Long old = metrics.get(metricName);
        metrics.put(metricName, (old == null ? 0 : old) + incrementBy);
    }
}

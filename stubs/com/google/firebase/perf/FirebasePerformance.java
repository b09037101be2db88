// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf, not served): hands out Traces
// and keeps them by name.
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FirebasePerformance {
    private static final FirebasePerformance INSTANCE = new FirebasePerformance();
    public final Map<String, Trace> traces = new LinkedHashMap<>();

    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    public Trace newTrace(String name) {
        Trace trace = new Trace(name);
        traces.put(name, trace);
        return trace;
    }
}

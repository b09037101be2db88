// Stand-in for the Performance SDK's Trace: says when it starts and stops.
package com.google.firebase.perf.metrics;

public class Trace {
    private final String name;

    public Trace(String name) {
        this.name = name;
        System.out.println("  trace " + name + " started");
    }

    public void stop() {
        System.out.println("  trace " + name + " stopped");
    }
}

package com.cyratra.android.global_components.eventsmanager;

/**
 * The SDK's events outside the telemetry reports; the units are given it when they are built.
 */
public class TBLEventsManager {
}

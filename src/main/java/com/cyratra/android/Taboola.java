package com.cyratra.android;

/**
 * The SDK's entry point: init keeps the publisher for the SDK's later use.
 */
public class Taboola {
    private static TBLPublisherInfo publisherInfo;

    public static void init(TBLPublisherInfo publisherInfo) {
        Taboola.publisherInfo = publisherInfo;
    }

    public static TBLPublisherInfo getPublisherInfo() {
        return publisherInfo;
    }
}

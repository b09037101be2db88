/*
 * Holds the publisher's name, fixed at construction, and an API key set later by a chained call; a
 * unit's fetch sends both, null when unset.
 */
package com.cyratra.android;

/**
 * The publisher the SDK works for.
 */
public class TBLPublisherInfo {
    private final String publisherName;
    private String apiKey;

    public TBLPublisherInfo(String publisherName) {
        this.publisherName = publisherName;
    }

    public String getPublisherName() {
        return publisherName;
    }

    public TBLPublisherInfo setApiKey(String apiKey) {
        this.apiKey = apiKey;
        return this;
    }

    public String getApiKey() {
        return apiKey;
    }
}

package com.cyratra.android;

/**
 * The SDK's entry point: init keeps the publisher for the SDK's later use and sets up the SDK's
 * state (getTBLImpl), which starts loading the publisher's remote configuration.
 */
public class Taboola {
    private static TBLPublisherInfo publisherInfo;
    private static final TBLImpl tblImpl = new TBLImpl();

    public static void init(TBLPublisherInfo publisherInfo) {
        Taboola.publisherInfo = publisherInfo;
        tblImpl.init(publisherInfo);
    }

    public static TBLPublisherInfo getPublisherInfo() {
        return publisherInfo;
    }

    public static TBLImpl getTBLImpl() {
        return tblImpl;
    }

    /**
     * A page of the publisher's app (its URL and type), from which the units shown on it are built.
     */
    public static TBLClassicPage getClassicPage(String pageUrl, String pageType) {
        return new TBLClassicPage(tblImpl, pageUrl, pageType);
    }
}

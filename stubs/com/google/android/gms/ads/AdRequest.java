// Stand-in for the Google Mobile Ads SDK's AdRequest (com.google.android.gms:play-services-ads, not served): keeps
// the publisher-provided id and the timeout.
package com.google.android.gms.ads;

public class AdRequest {
    public String publisherProvidedId;
    public int httpTimeoutMillis;
}

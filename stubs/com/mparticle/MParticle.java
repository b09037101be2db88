// Stand-in for the mParticle Android SDK (com.mparticle:android-core, not served): keeps the options it was
// started with, answers the identity set in `identity`, and keeps the screens and events logged.
package com.mparticle;

import com.mparticle.identity.IdentityApi;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MParticle {
    public enum Environment { AutoDetect, Development, Production }

    public enum EventType { Navigation, Location, Search, Transaction, UserContent, UserPreference, Social, Other, Media }

    public enum IdentityType { Other, CustomerId, Facebook, Twitter, Google, Microsoft, Yahoo, Email, Alias, FacebookCustomAudienceId, Other2, Other3, Other4, Other5, Other6, Other7, Other8, Other9, Other10, MobileNumber, PhoneNumber2, PhoneNumber3 }

    private static MParticle instance;
    public final MParticleOptions options;
    public final IdentityApi identity = new IdentityApi();
    public final List<Map.Entry<String, Map<String, String>>> loggedScreens = new ArrayList<>();
    public final List<MPEvent> loggedEvents = new ArrayList<>();

    private MParticle(MParticleOptions options) {
        this.options = options;
    }

    public static void start(MParticleOptions options) {
        instance = new MParticle(options);
    }

    public static MParticle getInstance() {
        return instance;
    }

    public IdentityApi Identity() {
        return identity;
    }

    /**
     * This only appends the screen and its attributes to loggedScreens, as logEvent does with
     * loggedEvents. Nothing is queued or uploaded as the SDK would do.
     */
    public void logScreen(String screenName, Map<String, String> eventData) {
        loggedScreens.add(new AbstractMap.SimpleEntry<>(screenName, eventData));
    }

    public void logEvent(MPEvent event) {
        loggedEvents.add(event);
    }
}

/*
 * Holds the manifest-level account settings as named attributes, each registered in one list at
 * construction so that log can print them all in the order they were created. The constructor
 * derives the apply-waiting-logic flag from the publisher ID and the wait-for-config flag; every
 * value is final once built.
 */
package com.cyratra.android.global_components.configuration;

import com.cyratra.android.utils.TBLLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * Account configuration values read from the application manifest.
 * Holds the publisher ID, waiting logic flags, and log level.
 */
public class TBLManifestConfig {
    private static final String KEY_PUBLISHER_ID = "PUBLISHER_ID";
    private static final String KEY_SHOULD_APPLY_WAITING_LOGIC = "shouldApplyWaitingLogic";
    private static final String KEY_SHOULD_WAIT_FOR_CONFIG = "PUBLISHER_WAIT_FOR_CONFIG";
    private static final String KEY_LOG_LEVEL = "LOG_LEVEL";

    private final List<Attribute<?>> mAttributes = new ArrayList<>();
    private final Attribute<String> mPublisherId;
    private final Attribute<Boolean> mShouldWaitForConfig;
    private final Attribute<Boolean> mShouldApplyWaitingLogic;
    private final Attribute<Integer> mLogLevel;

    public TBLManifestConfig(String publisherId, boolean shouldWaitForConfig, int logLevel) {
        // The order of these addAttribute calls is the order log prints them: publisher ID,
        // wait-for-config, log level, then apply-waiting-logic.
        mPublisherId = addAttribute(KEY_PUBLISHER_ID, publisherId);
        mShouldWaitForConfig = addAttribute(KEY_SHOULD_WAIT_FOR_CONFIG, shouldWaitForConfig);
        mLogLevel = addAttribute(KEY_LOG_LEVEL, logLevel);
        // Waiting logic applies only when a publisher ID is present and waiting was requested, so
        // ("", true) gives false and ("abc", true) gives true; publisherId must not be null
        // because isEmpty is called on it.
        mShouldApplyWaitingLogic = addAttribute(KEY_SHOULD_APPLY_WAITING_LOGIC,
                !publisherId.isEmpty() && shouldWaitForConfig);
    }

    public int getLogLevel() {
        return mLogLevel.value;
    }

    public String getPublisherId() {
        return mPublisherId.value;
    }

    public boolean getShouldApplyWaitingLogic() {
        return mShouldApplyWaitingLogic.value;
    }

    public boolean getShouldWaitForConfig() {
        return mShouldWaitForConfig.value;
    }

    public void log(String tag) {
        for (Attribute<?> attribute : mAttributes) {
            TBLLogger.d(tag, "Manifest: " + attribute.name + " = " + attribute.value);
        }
    }

    /**
     * Wraps the pair and appends it to mAttributes before returning it, so each typed field is
     * also reachable through the list that log walks.
     */
    private <T> Attribute<T> addAttribute(String name, T value) {
        Attribute<T> attribute = new Attribute<>(name, value);
        mAttributes.add(attribute);
        return attribute;
    }

    /**
     * Immutable name and value pair; the fields have package access so log reads them directly.
     */
    public static class Attribute<T> {
        final String name;
        final T value;

        public Attribute(String name, T value) {
            this.name = name;
            this.value = value;
        }
    }
}

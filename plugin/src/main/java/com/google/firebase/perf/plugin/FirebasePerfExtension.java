package com.google.firebase.perf.plugin;

import java.util.Optional;

/**
 * A Gradle project extension which represents user configuration of the Firebase Perf plugin.
 */
public class FirebasePerfExtension {
  /**
   * Null means the user never set a value, which is distinct from false.
   */
  private Boolean instrumentationEnabled = null;

  /**
   * Empty until setInstrumentationEnabled has been called.
   */
  Optional<Boolean> isInstrumentationEnabled() {
    return Optional.ofNullable(instrumentationEnabled);
  }

  /**
   * Sets whether instrumentation is enabled; while unset, {@link #isInstrumentationEnabled()}
   * returns an empty value.
   */
  public void setInstrumentationEnabled(boolean value) {
    instrumentationEnabled = value;
  }

  @Override
  public String toString() {
    return "FirebasePerfExtension(instrumentationEnabled: " + instrumentationEnabled + ")";
  }
}

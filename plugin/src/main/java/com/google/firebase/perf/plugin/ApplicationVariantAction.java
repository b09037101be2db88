package com.google.firebase.perf.plugin;

import com.android.build.gradle.api.ApplicationVariant;

import org.gradle.api.Action;

/** Records, for each application variant AGP creates, whether it is instrumented. */
final class ApplicationVariantAction implements Action<ApplicationVariant> {
  private final InstrumentationFlagState flagState;

  ApplicationVariantAction(InstrumentationFlagState flagState) {
    this.flagState = flagState;
  }

  @Override
  public void execute(ApplicationVariant variant) {
    flagState.updateInstrumentationEnabledFor(variant);
  }
}

package com.google.firebase.perf.plugin.instrumentation;

import com.google.firebase.perf.plugin.instrumentation.annotation.AnnotatedMethodInstrumentationConfig;
import com.google.firebase.perf.plugin.instrumentation.network.NetworkObjectInstrumentationConfig;
import com.google.firebase.perf.plugin.instrumentation.network.NetworkObjectInstrumentationFactory;

import java.util.List;

/** What the instrumentation looks for: annotated methods to trace and network calls to rewrite. */
public abstract class InstrumentationConfigBase {
  protected final List<AnnotatedMethodInstrumentationConfig> annotatedMethodConfigs;
  protected final List<NetworkObjectInstrumentationConfig> networkObjectConfigs;

  protected InstrumentationConfigBase(
      List<AnnotatedMethodInstrumentationConfig> annotatedMethodConfigs,
      List<NetworkObjectInstrumentationConfig> networkObjectConfigs) {
    this.annotatedMethodConfigs = annotatedMethodConfigs;
    this.networkObjectConfigs = networkObjectConfigs;
  }

  /** The config for a method annotation descriptor, or null when it asks for no trace. */
  public AnnotatedMethodInstrumentationConfig getAnnotatedMethodConfig(String annotationDesc) {
    for (AnnotatedMethodInstrumentationConfig config : annotatedMethodConfigs) {
      if (config.getAnnotationDesc().equals(annotationDesc)) {
        return config;
      }
    }
    return null;
  }

  /**
   * The factory that rewrites a call of {@code methodName methodDesc} on {@code
   * normalizedClassName} (an internal name), or null when the call is not instrumented.
   */
  public abstract NetworkObjectInstrumentationFactory getNetworkObjectInstrumentationFactory(
      String normalizedClassName, String methodName, String methodDesc);
}

package com.google.firebase.perf.plugin.instrumentation.network;

/** A network call to instrument (owner type, method name and descriptor) and how to rewrite it. */
public class NetworkObjectInstrumentationConfig {
  private final String className;
  private final String methodName;
  private final String methodDesc;
  private final NetworkObjectInstrumentationFactory factory;

  /** @param className internal name of the owner type; subtypes of it match too */
  public NetworkObjectInstrumentationConfig(
      String className,
      String methodName,
      String methodDesc,
      NetworkObjectInstrumentationFactory factory) {
    this.className = className;
    this.methodName = methodName;
    this.methodDesc = methodDesc;
    this.factory = factory;
  }

  public String getClassName() {
    return className;
  }

  public String getMethodName() {
    return methodName;
  }

  public String getMethodDesc() {
    return methodDesc;
  }

  public NetworkObjectInstrumentationFactory getFactory() {
    return factory;
  }
}

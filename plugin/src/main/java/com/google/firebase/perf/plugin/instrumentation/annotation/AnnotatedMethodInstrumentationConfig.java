package com.google.firebase.perf.plugin.instrumentation.annotation;

/**
 * A method annotation that asks for a trace: the method's body is wrapped in a trace started by a
 * static call taking the trace name and stopped, on every way out, by a call on the trace.
 */
public class AnnotatedMethodInstrumentationConfig {
  private final String annotationDesc;
  private final String startOwner;
  private final String startMethodName;
  private final String startMethodDesc;
  private final String stopMethodName;
  private final String stopMethodDesc;

  /**
   * @param annotationDesc descriptor of the annotation, e.g. {@code Lcom/example/Trace;}
   * @param startOwner internal name of the class with the static start method
   * @param startMethodDesc descriptor of the start method: a String in, the trace object out
   * @param stopMethodName name of the no-argument method called on the trace object
   */
  public AnnotatedMethodInstrumentationConfig(
      String annotationDesc,
      String startOwner,
      String startMethodName,
      String startMethodDesc,
      String stopMethodName,
      String stopMethodDesc) {
    this.annotationDesc = annotationDesc;
    this.startOwner = startOwner;
    this.startMethodName = startMethodName;
    this.startMethodDesc = startMethodDesc;
    this.stopMethodName = stopMethodName;
    this.stopMethodDesc = stopMethodDesc;
  }

  public String getAnnotationDesc() {
    return annotationDesc;
  }

  public String getStartOwner() {
    return startOwner;
  }

  public String getStartMethodName() {
    return startMethodName;
  }

  public String getStartMethodDesc() {
    return startMethodDesc;
  }

  public String getStopMethodName() {
    return stopMethodName;
  }

  public String getStopMethodDesc() {
    return stopMethodDesc;
  }
}

/*
 * Holds the single fixed rule set used by both instrumentation paths: one traced-method annotation
 * and five network calls, all written as JVM internal names and descriptors. The two factory
 * methods differ only in how the config they return resolves types: one goes through AGP's
 * ClassContext, the other loads classes. Both configs receive the same list objects built once in
 * the static fields.
 */
package com.google.firebase.perf.plugin.instrumentation;

import com.android.build.api.instrumentation.ClassContext;
import com.google.firebase.perf.plugin.instrumentation.annotation.AnnotatedMethodInstrumentationConfig;
import com.google.firebase.perf.plugin.instrumentation.network.NetworkObjectInstrumentationConfig;
import com.google.firebase.perf.plugin.instrumentation.network.NetworkObjectInstrumentationFactory;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Builds the instrumentation configs: methods annotated with {@code @AddTrace} are traced through
 * the Performance SDK, and URL and OkHttp calls go through its network wrappers.
 */
public class InstrumentationConfigFactory {
  /**
   * Names use slashes because ASM owner strings are internal names, not dotted class names.
   */
  private static final String PERF_NETWORK = "com/google/firebase/perf/network/";
  private static final String URL_CONNECTION = PERF_NETWORK + "FirebasePerfUrlConnection";
  private static final String OKHTTP_CLIENT = PERF_NETWORK + "FirebasePerfOkHttpClient";

  /**
   * The visitor derives the owner of the stop call from the return type in the start descriptor.
   * So Trace, the type startTrace returns, must be the class that declares stop()V.
   */
  private static final List<AnnotatedMethodInstrumentationConfig> ANNOTATED_METHOD_CONFIGS =
      Collections.singletonList(
          new AnnotatedMethodInstrumentationConfig(
              "Lcom/google/firebase/perf/metrics/AddTrace;",
              "com/google/firebase/perf/FirebasePerformance",
              "startTrace",
              "(Ljava/lang/String;)Lcom/google/firebase/perf/metrics/Trace;",
              "stop",
              "()V"));

  /**
   * Only openConnection keeps the original call and wraps its result: instrument(Object)Object,
   * then a cast back to URLConnection. The other four rules replace the call with a static method
   * that takes the receiver first. For example, call.enqueue(cb), typed (Lokhttp3/Callback;)V,
   * becomes FirebasePerfOkHttpClient.enqueue(Call, Callback). The receiver and the argument are
   * already on the stack in that order, so no reordering is needed.
   */
  private static final List<NetworkObjectInstrumentationConfig> NETWORK_OBJECT_CONFIGS =
      Arrays.asList(
          new NetworkObjectInstrumentationConfig(
              "java/net/URL",
              "openConnection",
              "()Ljava/net/URLConnection;",
              new NetworkObjectInstrumentationFactory(
                  URL_CONNECTION, "instrument", "(Ljava/lang/Object;)Ljava/lang/Object;", true)),
          new NetworkObjectInstrumentationConfig(
              "java/net/URL",
              "openStream",
              "()Ljava/io/InputStream;",
              new NetworkObjectInstrumentationFactory(
                  URL_CONNECTION, "openStream", "(Ljava/net/URL;)Ljava/io/InputStream;", false)),
          new NetworkObjectInstrumentationConfig(
              "java/net/URL",
              "getContent",
              "()Ljava/lang/Object;",
              new NetworkObjectInstrumentationFactory(
                  URL_CONNECTION, "getContent", "(Ljava/net/URL;)Ljava/lang/Object;", false)),
          new NetworkObjectInstrumentationConfig(
              "okhttp3/Call",
              "execute",
              "()Lokhttp3/Response;",
              new NetworkObjectInstrumentationFactory(
                  OKHTTP_CLIENT, "execute", "(Lokhttp3/Call;)Lokhttp3/Response;", false)),
          new NetworkObjectInstrumentationConfig(
              "okhttp3/Call",
              "enqueue",
              "(Lokhttp3/Callback;)V",
              new NetworkObjectInstrumentationFactory(
                  OKHTTP_CLIENT, "enqueue", "(Lokhttp3/Call;Lokhttp3/Callback;)V", false)));

  /** A config for the AGP visitor path, resolving types through the class's {@link ClassContext}. */
  public ClassDataBasedInstrumentationConfig newClassDataBasedInstrumentationConfig(
      ClassContext classContext) {
    // A fresh config is made for each ClassContext, but it shares the same static rule lists.
    return new ClassDataBasedInstrumentationConfig(
        classContext, ANNOTATED_METHOD_CONFIGS, NETWORK_OBJECT_CONFIGS);
  }

  /** A config for the Transform path, resolving types by loading them with {@code classLoader}. */
  public ClassLoaderBasedInstrumentationConfig newClassLoaderBasedInstrumentationConfig(
      ClassLoader classLoader) {
    // Used by Instrument, once per class loader.
    return new ClassLoaderBasedInstrumentationConfig(
        classLoader, ANNOTATED_METHOD_CONFIGS, NETWORK_OBJECT_CONFIGS);
  }
}

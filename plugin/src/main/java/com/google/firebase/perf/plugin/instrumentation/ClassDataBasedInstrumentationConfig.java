/*
 * Looks up a network instrumentation factory for a call site by matching its owner class, method
 * name and descriptor against the configured targets. Class metadata comes from the Android Gradle
 * Plugin's ClassContext, so no class has to be loaded.
 */
package com.google.firebase.perf.plugin.instrumentation;

import com.android.build.api.instrumentation.ClassContext;
import com.android.build.api.instrumentation.ClassData;
import com.google.firebase.perf.plugin.instrumentation.annotation.AnnotatedMethodInstrumentationConfig;
import com.google.firebase.perf.plugin.instrumentation.network.NetworkObjectInstrumentationConfig;
import com.google.firebase.perf.plugin.instrumentation.network.NetworkObjectInstrumentationFactory;

import java.util.List;

import org.objectweb.asm.Type;

/**
 * Extension of {@link InstrumentationConfigBase}, which heavily relies on {@link ClassData} extracted using {@link
 * ClassContext}.
 */
public class ClassDataBasedInstrumentationConfig extends InstrumentationConfigBase {
  private final ClassContext classContext;

  public ClassDataBasedInstrumentationConfig(
      ClassContext classContext,
      List<AnnotatedMethodInstrumentationConfig> annotatedMethodConfigs,
      List<NetworkObjectInstrumentationConfig> networkObjectConfigs) {
    super(annotatedMethodConfigs, networkObjectConfigs);
    this.classContext = classContext;
  }


  @Override
  public NetworkObjectInstrumentationFactory getNetworkObjectInstrumentationFactory(
          String normalizedClassName, String methodName, String methodDesc) {
    // The name is an internal, slash-separated name. A name starting with '[' gives an ARRAY sort,
    // so calls on array types are never instrumented.
    Type type = Type.getObjectType(normalizedClassName);

    // Only OBJECT can be instrumented
    if (type.getSort() != Type.OBJECT) {
      return null;
    }

    // ClassData uses dotted names, so "java/net/URL" is looked up as "java.net.URL".
    ClassData classData = classContext.loadClassData(normalizedClassName.replace('/', '.'));
    // A class the context cannot describe is left uninstrumented.
    if (classData == null) {
      return null;
    }

    // Configs are tried in list order and the first full match returns its factory. The owner
    // matches when the configured class is the class itself, one of its interfaces or one of its
    // superclasses.
    for (NetworkObjectInstrumentationConfig config : this.networkObjectConfigs) {
      // Match by all three signatures(class, name, descriptor)
      String className = Type.getObjectType(config.getClassName()).getClassName();
      boolean isOwnerTypeMatched =
          classData.getClassName().equals(className)
              || classData.getInterfaces().contains(className)
              || classData.getSuperClasses().contains(className);

      String ownerMethod = config.getMethodName();
      boolean isOwnerMethodMatched = ownerMethod.equals(methodName);

      String ownerMethodDescriptor = config.getMethodDesc();
      boolean isOwnerMethodDescMatched = ownerMethodDescriptor.equals(methodDesc);

      if (isOwnerTypeMatched && isOwnerMethodMatched && isOwnerMethodDescMatched) {
        return config.getFactory();
      }
    }

    return null;
  }
}

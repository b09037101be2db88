/*
 * Looks up a network instrumentation factory for a call site by loading the owner class through a
 * ClassLoader and checking whether it is assignable to each configured target. Configured target
 * classes that fail to load are remembered in a per-instance set, so later lookups skip them
 * instead of retrying.
 */
package com.google.firebase.perf.plugin.instrumentation;

import com.google.firebase.perf.plugin.instrumentation.annotation.AnnotatedMethodInstrumentationConfig;
import com.google.firebase.perf.plugin.instrumentation.network.NetworkObjectInstrumentationConfig;
import com.google.firebase.perf.plugin.instrumentation.network.NetworkObjectInstrumentationFactory;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.objectweb.asm.Type;

public class ClassLoaderBasedInstrumentationConfig extends InstrumentationConfigBase {

  /**
   * When the constructor receives null, this falls back to the loader that loaded this class.
   */
  private final ClassLoader classLoader;
  /**
   * The set holds dotted names of configured classes that failed to load. It grows across calls
   * and is never cleared.
   */
  private final Set<String> missingClasses = new HashSet<>();

  public ClassLoaderBasedInstrumentationConfig(
      ClassLoader classLoader,
      List<AnnotatedMethodInstrumentationConfig> annotatedMethodConfigs,
      List<NetworkObjectInstrumentationConfig> networkObjectConfigs) {
    super(annotatedMethodConfigs, networkObjectConfigs);
    this.classLoader =
        classLoader == null ? getClass().getClassLoader() : classLoader;
  }

  @Override
  public NetworkObjectInstrumentationFactory getNetworkObjectInstrumentationFactory(
      String normalizedClassName, String methodName, String methodDesc) {
    Type type = Type.getObjectType(normalizedClassName);

    // Only OBJECT can be instrumented
    if (type.getSort() != Type.OBJECT) {
      return null;
    }

    Class<?> klass;
    try {
      // Passing false for initialize loads the class without running its static initializers.
      // LinkageError is caught because a missing dependency raises NoClassDefFoundError, which an
      // Exception catch would not handle.
      klass = Class.forName(type.getClassName(), false, classLoader);
    } catch (LinkageError | Exception e) {
      // If type cannot be loaded, assume it's beyond scope of instrumentation
      return null;
    }

    for (NetworkObjectInstrumentationConfig config : this.networkObjectConfigs) {
      // If type known to be missing from classpath, skip it
      String className = Type.getObjectType(config.getClassName()).getClassName();
      // Skipping a name that is already known to be missing avoids a repeated failing
      // Class.forName call for every call site checked.
      if (missingClasses.contains(className)) {
        continue;
      }

      try {
        Class<?> ownerClass = Class.forName(className, false, this.classLoader);

        // Match by all three signatures(class, name, descriptor)
        boolean isOwnerTypeMatched = ownerClass.isAssignableFrom(klass);
        String ownerMethod = config.getMethodName();
        boolean isOwnerMethodMatched = ownerMethod.equals(methodName);

        String ownerMethodDescriptor = config.getMethodDesc();
        boolean isOwnerMethodDescMatched = ownerMethodDescriptor.equals(methodDesc);

        // The first config in list order that matches the type, name and descriptor supplies the
        // factory.
        if (isOwnerTypeMatched && isOwnerMethodMatched && isOwnerMethodDescMatched) {
          return config.getFactory();
        }
      } catch (LinkageError | Exception e) {
        // If type cannot be loaded, no need to try it every time
        missingClasses.add(className);
      }
    }

    return null;
  }
}

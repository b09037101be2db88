/*
 * Configures class instrumentation once the Android application plug-in is applied. It first gives
 * every build type and product flavor a FirebasePerformance extension and builds one
 * InstrumentationFlagState for the project. It then picks a single way to hook instrumentation by
 * probing which Android Gradle plug-in API classes this plug-in's class loader can load. The
 * probes go from the newest API to the oldest, and the first hit decides. The Transform API is the
 * fallback when none of the probed classes exists.
 */
package com.google.firebase.perf.plugin;

import com.android.build.gradle.AppExtension;

import org.gradle.api.Plugin;
import org.gradle.api.Project;
import org.gradle.api.plugins.ExtensionAware;
import org.gradle.api.logging.Logger;
import org.gradle.api.logging.Logging;

/**
 * The Firebase Performance Gradle plug-in: gives each build type and product flavor a {@code
 * FirebasePerformance} extension, reads the instrumentation flags into an {@link
 * InstrumentationFlagState} and registers the instrumentation for every application variant.
 */
public class FirebasePerfPlugin implements Plugin<Project> {
  /**
   * Shared through getLogger, so the instrumentation classes log under the plug-in's name.
   */
  private static final Logger logger = Logging.getLogger(FirebasePerfPlugin.class);

  /**
   * The test host stubs extension creation with this exact name, so changing it here must be
   * matched there.
   */
  static final String EXTENSION_NAME = "FirebasePerformance";

  public static Logger getLogger() {
    return logger;
  }

  @Override
  public void apply(Project project) {
    // configure runs only for projects that apply the Android application plug-in, and only after
    // it, so the android extension exists when configure reads it.
    project.getPlugins().withId("com.android.application", androidPlugin -> configure(project));
  }

  private void configure(Project project) {
    AppExtension androidExt = project.getExtensions().getByType(AppExtension.class);
    // all() also runs for build types and flavors declared after this point, so late declarations
    // still get the extension before the flags are read.
    androidExt.getBuildTypes().all(buildType -> addExtension(buildType));
    androidExt.getProductFlavors().all(productFlavor -> addExtension(productFlavor));

    // This one flag state is handed to whichever registration path is chosen below.
    InstrumentationFlagState flagState = new InstrumentationFlagState(project);

    if (isOnClasspath("com.android.build.api.variant.Instrumentation")) {
      // AGP 7.2 and newer: the variant's instrumentation object takes the visitor factory.
      FirebasePerfClassVisitorFactory.registerForProject(project, flagState, true);
    } else if (isOnClasspath("com.android.build.api.variant.AndroidComponentsExtension")) {
      // The same registration as the branch above, but with false, for the variant API that lacks
      // the Instrumentation class.
      FirebasePerfClassVisitorFactory.registerForProject(project, flagState, false);
    } else if (isOnClasspath("com.android.build.api.extension.AndroidComponentsExtension")) {
      try {
        // The checked ClassNotFoundException is rethrown unchecked, so the build stops instead of
        // continuing without instrumentation.
        FirebasePerfClassVisitorFactory.registerForProjectWithDeprecatedVariantApi(project, flagState);
      } catch (ClassNotFoundException e) {
        throw new IllegalStateException(e);
      }
    } else {
      // Older AGP: the Transform API.
      androidExt.registerTransform(
          new FirebasePerfTransform(flagState, project.provider(androidExt::getBootClasspath)));
    }
  }

  /**
   * The parameter is Object because build types and flavors share no type here; the cast throws
   * ClassCastException for anything that is not ExtensionAware.
   */
  private static void addExtension(Object buildTypeOrFlavor) {
    ((ExtensionAware) buildTypeOrFlavor)
        .getExtensions()
        .create(EXTENSION_NAME, FirebasePerfExtension.class);
  }

  private static boolean isOnClasspath(String className) {
    try {
      // Passing false loads the class without running its static initializers. This plug-in's
      // loader is the one that sees the AGP classes available to it.
      Class.forName(className, false, FirebasePerfPlugin.class.getClassLoader());
      return true;
    } catch (ClassNotFoundException e) {
      return false;
    }
  }
}

package com.google.firebase.perf.plugin;

import com.android.build.api.instrumentation.AsmClassVisitorFactory;
import com.android.build.api.instrumentation.ClassContext;
import com.android.build.api.instrumentation.ClassData;
import com.android.build.api.instrumentation.FramesComputationMode;
import com.android.build.api.instrumentation.InstrumentationParameters;
import com.android.build.api.instrumentation.InstrumentationScope;
import com.android.build.api.variant.AndroidComponentsExtension;
import com.android.build.api.variant.ApplicationVariant;
import com.google.firebase.perf.plugin.instrumentation.Instrument;
import com.google.firebase.perf.plugin.instrumentation.InstrumentationConfigFactory;
import com.google.firebase.perf.plugin.instrumentation.InstrumentationVisitor;

import kotlin.Unit;

import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.stream.Collectors;

import org.gradle.api.GradleException;
import org.gradle.api.Project;
import org.objectweb.asm.ClassVisitor;

import kotlin.jvm.functions.Function1;

/**
 * A {@link AsmClassVisitorFactory} that instruments classes through {@link InstrumentationVisitor}.
 */
public abstract class FirebasePerfClassVisitorFactory
    implements AsmClassVisitorFactory<InstrumentationParameters.None> {

  // Classes of the older extension API, loaded reflectively since they may be missing.
  private static String REMOVED_ANDROID_COMPONENTS_EXTENSION_CLASS =
      "com.android.build.api.extension.AndroidComponentsExtension";
  private static String REMOVED_VARIANT_SELECTOR_CLASS =
      "com.android.build.api.extension.VariantSelector";

  /**
   * Variant callback used by {@link #registerForProject}; the extension is used as a raw type, so
   * the variant arrives as a plain object.
   */
  private static void registerForVariantObject(
      InstrumentationFlagState flagState,
      boolean useNewVariantApi,
      Object variant) {
    // The callback receives the variant untyped; any variant that is not an ApplicationVariant
    // fails this cast with a ClassCastException.
    registerForVariant(
        (com.android.build.api.variant.ApplicationVariant) variant, flagState, useNewVariantApi);
  }

  /**
   * Registers classes transformation for the given project.
   *
   * @param project {@link Project} instance for which instrumentation is needed
   * @param flagState {@link InstrumentationFlagState} instance for the current project
   * @param useNewVariantApi whether to register through {@code variant.getInstrumentation()}
   */
  public static void registerForProject(
      Project project,
      InstrumentationFlagState flagState,
      boolean useNewVariantApi) {
    com.android.build.api.variant.AndroidComponentsExtension androidComponentsExtension =
        project.getExtensions().getByType(
            com.android.build.api.variant.AndroidComponentsExtension.class);
    // Registers one callback for every variant. Nothing is instrumented until the build creates
    // variants and calls it.
    androidComponentsExtension.onVariants(
        androidComponentsExtension.selector().all(),
        variant -> {
          registerForVariantObject(flagState, useNewVariantApi, variant);
        });
  }

  /**
   * Registers classes transformation for the given project using the older extension API, which
   * is looked up via reflection since it may not be present on the classpath.
   */
  @SuppressWarnings("unchecked")
  public static void registerForProjectWithDeprecatedVariantApi(
      Project project,
      InstrumentationFlagState flagState)
      throws ClassNotFoundException {
    try {
      Class<?> androidComponentsExtensionClass =
          FirebasePerfClassVisitorFactory.class
              .getClassLoader()
              .loadClass(REMOVED_ANDROID_COMPONENTS_EXTENSION_CLASS);
      Class<?> variantSelectorClass =
          FirebasePerfClassVisitorFactory.class
              .getClassLoader()
              .loadClass(REMOVED_VARIANT_SELECTOR_CLASS);
      Object androidComponentsExtension = project.getExtensions().getByType(
          androidComponentsExtensionClass);
      Object selector =
          androidComponentsExtensionClass.getMethod("selector").invoke(
              androidComponentsExtension);
      // The method is looked up by the reflected VariantSelector class and Function1, so the
      // lambda is cast to Function1. It returns Unit.INSTANCE because the callback is typed as
      // returning Unit.
      androidComponentsExtensionClass
          .getMethod("onVariants", variantSelectorClass, Function1.class)
          .invoke(
              androidComponentsExtension,
              selector.getClass().getMethod("all").invoke(selector),
              (Function1<ApplicationVariant, Unit>)
                  variant -> {
                    // This API path always registers directly on the variant, never through
                    // getInstrumentation().
                    registerForVariant(variant, flagState, false);
                    return Unit.INSTANCE;
                  });
    } catch (ClassNotFoundException
             | NoSuchMethodException
             | IllegalAccessException
             | InvocationTargetException e) {
      // Every reflective failure, including missing classes, ends the build with a GradleException
      // carrying the cause's message.
      throw new GradleException(
          "perf-plugin failed to register for project with AGP version 4.2.*: " + e.getMessage());
    }
  }

  /**
   * Registers classes transformation for the given variant.
   *
   * @param variant instance of {@link com.android.build.api.variant.ApplicationVariant} for which
   *                instrumentation is needed
   * @param flagState {@link InstrumentationFlagState} instance for the flavor of the given variant
   * @param useNewVariantApi whether to register through {@code variant.getInstrumentation()}
   */
  private static void registerForVariant(
      com.android.build.api.variant.ApplicationVariant variant,
      InstrumentationFlagState flagState,
      boolean useNewVariantApi) {
    // Only the second component of each flavor pair is passed to the flag check.
    List<String> productFlavors =
        variant.getProductFlavors().stream()
            .map(flavorCombo -> flavorCombo.getSecond())
            .collect(Collectors.toList());
    // A disabled variant registers nothing, so its classes are not visited by this factory.
    if (flagState.isEnabledFor(variant.getName(), variant.getBuildType(), productFlavors)) {
      if (useNewVariantApi) {
        // Register through the variant's instrumentation object.
        variant
            .getInstrumentation()
            .transformClassesWith(
                FirebasePerfClassVisitorFactory.class,
                InstrumentationScope.ALL,
                (param) -> {
                  // The parameters type is InstrumentationParameters.None, so there is nothing to
                  // configure.
                  return Unit.INSTANCE;
                });
        // Frames are recomputed only for classes this factory visited; all other classes keep
        // their existing frames.
        variant.getInstrumentation().setAsmFramesComputationMode(
            FramesComputationMode.COMPUTE_FRAMES_FOR_INSTRUMENTED_CLASSES);
      } else {
        // Register directly on the variant.
        variant.transformClassesWith(
            FirebasePerfClassVisitorFactory.class,
            InstrumentationScope.ALL,
            (param) -> {
              return Unit.INSTANCE;
            });
        variant.setAsmFramesComputationMode(
            FramesComputationMode.COMPUTE_FRAMES_FOR_INSTRUMENTED_CLASSES);
      }
    }
  }

  @Override
  public ClassVisitor createClassVisitor(
      ClassContext classContext, ClassVisitor nextClassVisitor) {

    // A fresh config factory is created for each visited class.
    InstrumentationConfigFactory configFactory = new InstrumentationConfigFactory();

    return new InstrumentationVisitor(
        getInstrumentationContext().getApiVersion().get(),
        nextClassVisitor,
        configFactory.newClassDataBasedInstrumentationConfig(classContext));
  }

  @Override
  public boolean isInstrumentable(ClassData classData) {
    // Classes rejected here never reach createClassVisitor.
    return Instrument.isClassInstrumentable(classData.getClassName());
  }
}

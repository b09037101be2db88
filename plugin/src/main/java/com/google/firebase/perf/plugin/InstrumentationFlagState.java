/*
 * Decides, per Android application variant, whether instrumentation is enabled. It reads the
 * firebasePerformanceInstrumentationEnabled project property once, then checks the
 * FirebasePerfExtension on the variant's build type, then on each of its product flavors, and
 * otherwise falls back to true. The constructor registers an ApplicationVariantAction with the
 * variants collection, handing it this object. The per-variant results are cached in a
 * name-to-boolean map, which isEnabledFor(String) reads back.
 */
package com.google.firebase.perf.plugin;

import com.android.build.gradle.AppExtension;
import com.android.build.gradle.api.ApplicationVariant;
import com.android.build.gradle.internal.dsl.BuildType;
import com.android.build.gradle.internal.dsl.ProductFlavor;
import com.google.common.base.Ascii;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import org.gradle.api.logging.Logger;

import org.gradle.api.Project;

public final class InstrumentationFlagState implements Serializable {

  private static final boolean INSTRUMENTATION_ENABLED_DEFAULT = true;

  /**
   * The logger is shared by every instance and records which source decided each variant's result.
   */
  private static final Logger logger = FirebasePerfPlugin.getLogger();

  /**
   * This field is transient, so it is not serialized; only the parsed property and the variant map
   * travel with a serialized copy.
   */
  private final transient AppExtension androidExt;

  /**
   * The map is keyed by variant name and filled by updateInstrumentationEnabledFor; a later call
   * for the same name overwrites the earlier entry.
   */
  private final Map<String, Boolean> variantToInstrumentationEnabledMap = new HashMap<>();
  /**
   * Empty when the property is absent or set to null; otherwise it holds the parsed true or false.
   */
  private final Optional<Boolean> parsedProjectPropertyValue;

  public InstrumentationFlagState(Project project) {
    this.androidExt = project.getExtensions().getByType(AppExtension.class);
    // The property must be parsed before variants are registered, because Gradle's all() may run
    // the action at once for variants that already exist, and the resolution reads this field.
    this.parsedProjectPropertyValue = fetchProjectPropertyValue(project);
    androidExt.getApplicationVariants().all(new ApplicationVariantAction(this));
  }

  /**
   * Reads the property as a string and accepts only "true" or "false" in any letter case. For
   * example, "TRUE" yields true, while "yes" or "1" throws IllegalStateException and fails the
   * build configuration.
   */
  private static Optional<Boolean> fetchProjectPropertyValue(Project project) {
    if (project.hasProperty("firebasePerformanceInstrumentationEnabled")
        && project.property("firebasePerformanceInstrumentationEnabled") != null) {

      Object propertyValue = project.property("firebasePerformanceInstrumentationEnabled");
      Objects.requireNonNull(propertyValue);
      String propertyString = propertyValue.toString();
      Optional<Boolean> parsedPropertyValue = parseBoolean(propertyString);

      if (!parsedPropertyValue.isPresent()) {
        throw new IllegalStateException(
            String.format(
                "Could not get unknown value '%s' for the project property '%s' defined in the 'gradle.properties' file. Correct format is either '%s=false' or '%s=true'.",
                propertyString,
                "firebasePerformanceInstrumentationEnabled",
                "firebasePerformanceInstrumentationEnabled",
                "firebasePerformanceInstrumentationEnabled"));
      }

      return parsedPropertyValue;
    }
    return Optional.empty();
  }

  /**
   * Returns the build type's own extension setting, which is empty when nothing was set there.
   */
  private Optional<Boolean> getBuildTypeExtensionValue(String buildTypeName) {
    FirebasePerfExtension buildTypeExtensions =
        ((BuildType) androidExt.getBuildTypes().getByName(buildTypeName))
            .getExtensions()
            .getByType(FirebasePerfExtension.class);

    if (buildTypeExtensions != null) {
      return buildTypeExtensions.isInstrumentationEnabled();
    }

    return Optional.empty();
  }

  private Optional<Boolean> getProductFlavorExtensionValue(String productFlavorName) {
    FirebasePerfExtension productFlavorExtensions =
        ((ProductFlavor) androidExt.getProductFlavors().getByName(productFlavorName))
            .getExtensions()
            .getByType(FirebasePerfExtension.class);
    if (productFlavorExtensions != null) {
      return productFlavorExtensions.isInstrumentationEnabled();
    }
    return Optional.empty();
  }

  /**
   * Determines whether instrumentation is enabled for a variant.
   *
   * <p>Return value is determined in following order:
   *
   * <ol>
   *   <li>Project Property
   *   <li>Build Type
   *   <li>Product Flavor
   *   <li>Default (true)
   * </ol>
   */
  private boolean instrumentationEnabledFor(
      String variantName, String buildTypeName, List<String> productFlavorNames) {
    // A project property overrides every build type and flavor setting, including an explicit true
    // or false in the build script.
    if (parsedProjectPropertyValue.isPresent()) {
      logger.info(
          String.format(
              "Firebase Performance Instrumentation is %s per the Project Property specified in the 'gradle.properties' file.",
              parsedProjectPropertyValue.get() ? "enabled" : "disabled"));
      return parsedProjectPropertyValue.get();
    }

    Optional<Boolean> instrumentationEnabled = getBuildTypeExtensionValue(buildTypeName);
    if (instrumentationEnabled.isPresent()) {
      logger.info(
          String.format(
              "Firebase Performance Instrumentation is %s for %s variant per the Extension Property specified (for buildType=%s) in the 'build.gradle' file.",
              instrumentationEnabled.get() ? "enabled" : "disabled", variantName, buildTypeName));
      return instrumentationEnabled.get();
    }

    // Flavors are checked in the variant's list order, and the first one with an explicit value
    // wins. For example, with flavors [free, demo], free unset and demo=false, the result is
    // false. The log line prints the whole flavor list rather than the flavor that decided.
    for (String productFlavorName : productFlavorNames) {
      Optional<Boolean> flavorInstrumentationEnabled =
          getProductFlavorExtensionValue(productFlavorName);
      if (flavorInstrumentationEnabled.isPresent()) {
        logger.info(
            String.format(
                "Firebase Performance Instrumentation is %s for %s variant per the Extension Property specified (for flavors=%s) in the 'build.gradle' file.",
                flavorInstrumentationEnabled.get() ? "enabled" : "disabled",
                variantName,
                productFlavorNames));
        return flavorInstrumentationEnabled.get();
      }
    }

    logger.info(
        String.format(
            "Firebase Performance Instrumentation is %s by default for %s variant.",
            INSTRUMENTATION_ENABLED_DEFAULT ? "enabled" : "disabled", variantName));
    return INSTRUMENTATION_ENABLED_DEFAULT;
  }

  /**
   * Ascii.equalsIgnoreCase compares ASCII letters only. Boolean.parseBoolean is also
   * case-insensitive, so "False" becomes Optional.of(false).
   */
  private static Optional<Boolean> parseBoolean(String value) {
    boolean isValid =
        value != null && (Ascii.equalsIgnoreCase(value, "true") || Ascii.equalsIgnoreCase(value, "false"));
    if (isValid) {
      return Optional.of(Boolean.parseBoolean(value));
    } else {
      return Optional.empty();
    }
  }

  void updateInstrumentationEnabledFor(ApplicationVariant variant) {
    String variantName = variant.getName();
    List<String> productFlavorNames = new ArrayList<>();
    // The raw double cast views the variant's flavor list as builder-model ProductFlavor objects,
    // so only their names are read.
    for (com.android.builder.model.ProductFlavor productFlavor :
        (List<com.android.builder.model.ProductFlavor>) (List) variant.getProductFlavors()) {
      productFlavorNames.add(productFlavor.getName());
    }
    String buildTypeName = variant.getBuildType().getName();
    // This stores the resolved value under the variant name, so isEnabledFor(variantName) can
    // answer later without recomputing.
    variantToInstrumentationEnabledMap.put(
        variantName, instrumentationEnabledFor(variantName, buildTypeName, productFlavorNames));
  }

  public Optional<Boolean> getProjectPropertyValue() {
    return this.parsedProjectPropertyValue;
  }
  
  /**
   * Returns the live map, so changes made by later variant updates are visible through it.
   */
  public Map<String, Boolean> getVariantToInstrumentationEnabledMap() {
    return this.variantToInstrumentationEnabledMap;
  }

  /**
   * A variant that was never resolved counts as enabled, which matches the default used when no
   * setting applies.
   */
  public boolean isEnabledFor(String variantName) {
    return this.variantToInstrumentationEnabledMap.getOrDefault(variantName, true);
  }

  /**
   * Resolves the value afresh from the given names and logs the outcome, but does not store it in
   * the map.
   */
  public boolean isEnabledFor(
      String variantName, String buildTypeName, List<String> productFlavorNames) {
      return this.instrumentationEnabledFor(variantName, buildTypeName, productFlavorNames);
  }
}

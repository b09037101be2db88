/*
 * Instruments the compiled classes of an Android app module through the legacy build Transform
 * API. transform() builds a URLClassLoader over the boot classpath plus every input and referenced
 * input, creates an Instrument on that loader, then walks each directory and jar input and writes
 * its result to the location the output provider assigns. When instrumentation is off for the
 * variant, inputs are copied unchanged; when on, directory .class files and whole jars go through
 * Instrument, and incremental runs act only on added, changed or removed entries. The Instrument
 * field is set in transform() and read by transformFile and transformJar, so those helpers only
 * work after that assignment.
 */
package com.google.firebase.perf.plugin;

import androidx.annotation.NonNull;

import com.android.build.api.transform.DirectoryInput;
import com.android.build.api.transform.Format;
import com.android.build.api.transform.JarInput;
import com.android.build.api.transform.QualifiedContent;
import com.android.build.api.transform.Status;
import com.android.build.api.transform.Transform;
import com.android.build.api.transform.TransformInput;
import com.android.build.api.transform.TransformInvocation;
import com.android.build.api.transform.TransformOutputProvider;
import com.android.build.api.variant.VariantInfo;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.io.Files;
import com.google.firebase.perf.plugin.instrumentation.Instrument;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.gradle.api.logging.Logger;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.gradle.api.provider.Provider;

/**
 * A {@link Transform} responsible for instrumenting classes in Android app modules.
 */
public class FirebasePerfTransform extends Transform {
  /**
   * Shared with the plugin, so every message from this transform goes to the plugin's logger.
   */
  private static final Logger logger = FirebasePerfPlugin.getLogger();

  private final InstrumentationFlagState instrumentationFlagState;
  /**
   * Read again on each transform() call by buildRuntimeClasspath rather than resolved in the
   * constructor.
   */
  private final Provider<List<File>> bootClasspathProvider;
  private final Set<QualifiedContent.ContentType> typeClasses;
  private final Set<QualifiedContent.Scope> scopes;

  /**
   * Null until transform() runs; each transform() call replaces it with an Instrument bound to
   * that run's class loader.
   */
  private Instrument firebasePerfInstrumentation;
  /** Set once {@link #applyToVariant(VariantInfo)} has been called. */
  private boolean applyToVariantUsed = false;

  /**
   * @param bootClasspathProvider provider of the Android boot classpath files
   */
  public FirebasePerfTransform(
      InstrumentationFlagState instrumentationFlagState,
      Provider<List<File>> bootClasspathProvider) {
    this.instrumentationFlagState = instrumentationFlagState;
    this.bootClasspathProvider = bootClasspathProvider;
    // Only class content from the project, its subprojects and external libraries is consumed;
    // getInputTypes and getScopes return these sets.
    this.typeClasses = ImmutableSet.of(QualifiedContent.DefaultContentType.CLASSES);
    this.scopes =
        ImmutableSet.of(
            QualifiedContent.Scope.EXTERNAL_LIBRARIES,
            QualifiedContent.Scope.PROJECT,
            QualifiedContent.Scope.SUB_PROJECTS);
  }

  /**
   * Builds the classpath of the app, used by the {@link URLClassLoader} that loads classes during
   * instrumentation.
   *
   * @param inputs {@code inputs} argument from {@link TransformInvocation}
   * @param referencedInputs {@code referencedInputs} argument from {@link TransformInvocation}
   * @return a list of URLs needed to load classes for instrumentation
   */
  private List<URL> buildRuntimeClasspath(
      Collection<TransformInput> inputs, Collection<TransformInput> referencedInputs) {
    // Copied into a new list because input files are appended to it; boot classpath entries stay
    // first in the resulting URL order.
    List<File> files = new ArrayList<>(bootClasspathProvider.get());

    // Both consumed and referenced inputs are added, so referenced classes can be loaded during
    // instrumentation even though they are never written out.
    for (Collection<TransformInput> transformInputs :
        new Collection[] {inputs, referencedInputs}) {
      for (TransformInput transformInput : transformInputs) {
        for (Collection<? extends QualifiedContent> contents :
            new Collection[] {
              transformInput.getDirectoryInputs(), transformInput.getJarInputs()
            }) {
          for (QualifiedContent qualifiedContent : contents) {
            files.add(qualifiedContent.getFile());
          }
        }
      }
    }
    // A file that cannot become a URL is logged and rethrown unchecked, which aborts the whole
    // transform.
    return files
        .stream()
        .map(
            file -> {
              try {
                return file.toURI().toURL();
              } catch (MalformedURLException e) {
                logger.error("Unable to instrument classes due to file '{}'", file);
                throw new RuntimeException(e);
              }
            })
        .collect(Collectors.toList());
  }

  private void performDummyTransformationForDirectoryInput(File inputDir, File outputDir)
      throws IOException {
    // Proceeds only if outputDir exists or could be created as a directory; it is then deleted and
    // refilled by the copy, so files left from earlier runs do not survive.
    if (outputDir.mkdirs() || outputDir.isDirectory()) {
      FileUtils.deleteDirectory(outputDir);
      com.android.utils.FileUtils.copyDirectory(inputDir, outputDir);
    }
  }

  private void performDummyTransformationForJarInput(File inputJar, File outputJar)
      throws IOException {
    // FileOutputStream fails when the parent directory is missing, so parents are created first.
    Files.createParentDirs(outputJar);
    try (FileInputStream inputStream = new FileInputStream(inputJar);
        FileOutputStream outputStream = new FileOutputStream(outputJar)) {
      IOUtils.copy(inputStream, outputStream);
    }
  }

  private void performTransformationForDirectoryInput(
      DirectoryInput directoryInput, File inputDir, File outputDir, boolean isIncremental)
      throws IOException {
    if (isIncremental) {
      // Only the files the build reports as changed are visited; a REMOVED file has its mirrored
      // output deleted, and any other status is skipped so the previous output stays.
      for (Map.Entry<File, Status> changedFile : directoryInput.getChangedFiles().entrySet()) {
        File inputFile = changedFile.getKey();
        Status incrementalStatus = changedFile.getValue();
        logger.debug(
            "performTransformationForDirectoryInput() >> inputFile: '{}', incrementalStatus: {}",
            inputFile,
            incrementalStatus);
        switch (incrementalStatus) {
          case ADDED:
          case CHANGED:
            transformFile(inputFile, inputDir, outputDir);
            break;
          case REMOVED:
            com.android.utils.FileUtils.deleteIfExists(
                toOutputFile(outputDir, inputDir, inputFile));
            break;
          default:
            break;
        }
      }
    } else {
      // Full run over every file under inputDir; transform() has already cleared all outputs with
      // deleteAll in this case.
      for (File inputFile : com.android.utils.FileUtils.getAllFiles(inputDir)) {
        transformFile(inputFile, inputDir, outputDir);
      }
    }
  }

  private void performTransformationForJarInput(
      JarInput jarInput, File inputJar, File outputJar, boolean isIncremental) throws IOException {
    if (isIncremental) {
      // A jar's status covers the whole jar, so an added or changed jar is re-instrumented in
      // full.
      Status incrementalStatus = jarInput.getStatus();
      logger.debug(
          "performTransformationForJarInput() >> inputJar: '{}', incrementalStatus: {}",
          inputJar,
          incrementalStatus);
      switch (incrementalStatus) {
        case ADDED:
        case CHANGED:
          transformJar(inputJar, outputJar);
          break;
        case REMOVED:
          com.android.utils.FileUtils.deleteIfExists(outputJar);
          break;
        default:
          break;
      }
    } else {
      transformJar(inputJar, outputJar);
    }
  }

  /**
   * @param inputDir parent directory for {@code inputFile}, which the relative path is taken from
   */
  private static File toOutputFile(File outputDir, File inputDir, File inputFile) {
    // Mirrors the input's relative path under outputDir, e.g. inputDir /in, inputFile
    // /in/com/a/B.class and outputDir /out give /out/com/a/B.class.
    return new File(
        outputDir,
        inputDir.toPath().relativize(inputFile.toPath()).toString());
  }

  private void transformDirectoryInputs(
      TransformInput transformInput,
      TransformOutputProvider outputProvider,
      boolean isIncremental,
      boolean enabled)
      throws IOException {
    for (DirectoryInput directoryInput : transformInput.getDirectoryInputs()) {
      File inputDir = directoryInput.getFile();
      // The output location is keyed by the input's name, content types and scopes, so each
      // directory input gets its own output directory.
      File outputDir =
          outputProvider.getContentLocation(
              directoryInput.getName(),
              directoryInput.getContentTypes(),
              directoryInput.getScopes(),
              Format.DIRECTORY);
      logger.debug(
          "transformDirectoryInputs() >> inputDir: '{}', outputDir: '{}'", inputDir, outputDir);
      // The same enabled value applies to every input of this run, so a variant is either fully
      // instrumented or fully copied.
      if (enabled) {
        performTransformationForDirectoryInput(directoryInput, inputDir, outputDir, isIncremental);
      } else {
        performDummyTransformationForDirectoryInput(inputDir, outputDir);
      }
    }
  }

  private void transformFile(File inputFile, File inputDir, File outputDir) throws IOException {
    // Directories and non-.class files are skipped here, so only class files produce output in
    // this path.
    if (!inputFile.isDirectory() && inputFile.getName().endsWith(".class")) {
      File outputFile = toOutputFile(outputDir, inputDir, inputFile);
      Files.createParentDirs(outputFile);
      firebasePerfInstrumentation.instrumentClassFile(inputFile, outputFile);
    }
  }

  private void transformJar(File inputJar, File outputJar) throws IOException {
    Files.createParentDirs(outputJar);
    firebasePerfInstrumentation.instrumentClassesInJar(inputJar, outputJar);
  }

  private void transformJarInputs(
      TransformInput transformInput,
      TransformOutputProvider outputProvider,
      boolean isIncremental,
      boolean enabled)
      throws IOException {
    for (JarInput jarInput : transformInput.getJarInputs()) {
      File inputJar = jarInput.getFile();
      // Jars get a JAR-format location, so each jar input maps to one output jar file.
      File outputJar =
          outputProvider.getContentLocation(
              jarInput.getName(), jarInput.getContentTypes(), jarInput.getScopes(), Format.JAR);
      logger.debug(
          "transformJarInputs() >> inputJar: '{}', outputJar: '{}'", inputJar, outputJar);
      if (enabled) {
        performTransformationForJarInput(jarInput, inputJar, outputJar, isIncremental);
      } else {
        performDummyTransformationForJarInput(inputJar, outputJar);
      }
    }
  }

  @Override
  public boolean applyToVariant(VariantInfo variantInfo) {
    // Recorded before evaluating the flag, so transform() later knows variant filtering happened
    // through this method.
    applyToVariantUsed = true;
    boolean enabled =
        instrumentationFlagState.isEnabledFor(
            variantInfo.getFullVariantName(),
            variantInfo.getBuildTypeName(),
            variantInfo.getFlavorNames());
    logger.info(String.format("applyToVariant(%s): %s", variantInfo, enabled));
    return enabled;
  }

  @NonNull
  @Override
  public Set<QualifiedContent.ContentType> getInputTypes() {
    return typeClasses;
  }

  @NonNull
  @Override
  public String getName() {
    return "FirebasePerformancePlugin";
  }

  @NonNull
  @Override
  public Map<String, Object> getParameterInputs() {
    // Exposes the variant-to-enabled map as parameter inputs, so a change in any variant's flag
    // changes the transform's declared inputs.
    return ImmutableMap.copyOf(instrumentationFlagState.getVariantToInstrumentationEnabledMap());
  }

  @NonNull
  @Override
  public Set<QualifiedContent.Scope> getScopes() {
    return scopes;
  }

  @Override
  public boolean isIncremental() {
    // Declares support only; whether a given run is incremental comes from
    // transformInvocation.isIncremental().
    return true;
  }

  @Override
  public void transform(TransformInvocation transformInvocation) throws IOException {
    Collection<TransformInput> inputs = transformInvocation.getInputs();
    Collection<TransformInput> referencedInputs = transformInvocation.getReferencedInputs();
    TransformOutputProvider outputProvider = transformInvocation.getOutputProvider();
    boolean isIncremental = transformInvocation.isIncremental();
    String variantName = transformInvocation.getContext().getVariantName();
    // Once applyToVariant has been called, enabled is taken as true without checking this variant;
    // otherwise the flag state decides from the variant name alone.
    boolean enabled = applyToVariantUsed || instrumentationFlagState.isEnabledFor(variantName);

    logger.info(
        "Executing transform for buildVariant: {}; instrumentationEnabled: {}, "
            + "applyToVariantUsed: {}",
        transformInvocation.getContext().getVariantName(),
        enabled,
        applyToVariantUsed);

    List<URL> classpath = buildRuntimeClasspath(inputs, referencedInputs);

    logger.debug("Effective app classpath at runtime:");
    for (URL url : classpath) {
      logger.debug("- " + url);
    }

    // The loader is closed when the block ends, after all inputs are processed; the Instrument
    // built on it must not be used after this block.
    try (URLClassLoader appClassLoader = new URLClassLoader(classpath.toArray(new URL[0]))) {
      logger.info("Transforming with incremental: {}", isIncremental);
      // In a full run every earlier output is deleted first, so outputs contain only what this run
      // writes.
      if (!isIncremental) {
        outputProvider.deleteAll();
      }

      firebasePerfInstrumentation = new Instrument(appClassLoader);

      // Only consumed inputs are written out; referencedInputs serve the class loader and are
      // never transformed.
      for (TransformInput input : inputs) {
        transformDirectoryInputs(input, outputProvider, isIncremental, enabled);
        transformJarInputs(input, outputProvider, isIncremental, enabled);
      }
    }
  }
}

package com.google.firebase.perf.plugin.instrumentation;

import com.google.firebase.perf.plugin.FirebasePerfPlugin;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.gradle.api.logging.Logger;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;

/**
 * The instrumentation engine of the Transform path: rewrites class files, alone or inside jars,
 * through {@link InstrumentationVisitor}, resolving types with the app's class loader.
 */
public class Instrument {
  private static final Logger logger = FirebasePerfPlugin.getLogger();

  /**
   * Packages never instrumented: the Performance SDK, whose network wrappers make the very calls
   * the instrumentation redirects to them, and the platform and libraries it wraps.
   */
  private static final String[] EXCLUDED_PACKAGES = {
    "com.google.firebase.perf.", "java.", "javax.", "android.", "okhttp3.", "kotlin.",
  };

  private final ClassLoader classLoader;
  private final InstrumentationConfigBase config;

  public Instrument(ClassLoader classLoader) {
    this.classLoader = classLoader;
    this.config =
        new InstrumentationConfigFactory().newClassLoaderBasedInstrumentationConfig(classLoader);
  }

  /** Whether a class may be instrumented; takes a binary name with dots or slashes. */
  public static boolean isClassInstrumentable(String className) {
    String name = className.replace('/', '.');
    for (String excluded : EXCLUDED_PACKAGES) {
      if (name.startsWith(excluded)) {
        return false;
      }
    }
    return true;
  }

  public void instrumentClassFile(File in, File out) throws IOException {
    Files.write(out.toPath(), instrument(Files.readAllBytes(in.toPath())));
  }

  /** Writes {@code out} with every entry of {@code in}, class files instrumented, the rest copied. */
  public void instrumentClassesInJar(File in, File out) throws IOException {
    try (ZipInputStream zin = new ZipInputStream(new FileInputStream(in));
        ZipOutputStream zout = new ZipOutputStream(new FileOutputStream(out))) {
      for (ZipEntry entry = zin.getNextEntry(); entry != null; entry = zin.getNextEntry()) {
        byte[] bytes = readAll(zin);
        if (!entry.isDirectory() && entry.getName().endsWith(".class")) {
          bytes = instrument(bytes);
        }
        zout.putNextEntry(new ZipEntry(entry.getName()));
        zout.write(bytes);
        zout.closeEntry();
      }
    }
  }

  private byte[] instrument(byte[] classBytes) {
    ClassReader reader = new ClassReader(classBytes);
    if (!isClassInstrumentable(reader.getClassName())) {
      return classBytes;
    }
    try {
      ClassWriter writer = new LoaderClassWriter(classLoader);
      InstrumentationVisitor visitor = new InstrumentationVisitor(Opcodes.ASM9, writer, config);
      reader.accept(visitor, ClassReader.EXPAND_FRAMES);
      // A class with nothing to instrument keeps its bytes exactly.
      return visitor.isInstrumented() ? writer.toByteArray() : classBytes;
    } catch (RuntimeException | LinkageError e) {
      // A class ASM cannot rewrite (e.g. frames over types missing from the class path) is kept.
      logger.warn("Could not instrument {}, kept unchanged: {}", reader.getClassName(), e.toString());
      return classBytes;
    }
  }

  private static byte[] readAll(InputStream in) throws IOException {
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    in.transferTo(buffer);
    return buffer.toByteArray();
  }

  /** Computes frames, finding common super classes through the app's class loader. */
  private static final class LoaderClassWriter extends ClassWriter {
    private final ClassLoader loader;

    LoaderClassWriter(ClassLoader loader) {
      super(ClassWriter.COMPUTE_FRAMES);
      this.loader = loader;
    }

    @Override
    protected ClassLoader getClassLoader() {
      return loader;
    }
  }
}

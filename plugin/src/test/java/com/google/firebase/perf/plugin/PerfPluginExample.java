/*
 * Drives the performance plug-in end to end on the compiled sample app and prints what each stage
 * produced. It resolves the instrumentation flag per variant from build-type and flavor settings,
 * with and without the project property, then applies the plug-in to see which variants get the
 * visitor factory. It compiles the sample into a temp directory and jar and runs the transform for
 * one disabled and one enabled variant. It then diffs every output class and jar entry against its
 * input and runs the enabled output in an isolated class loader. Last it runs the visitor factory
 * directly over each compiled class.
 */
package com.google.firebase.perf.plugin;

import com.google.firebase.perf.plugin.instrumentation.Instrument;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;

/**
 * Stands in for Gradle with the Android plug-in (see {@link GradleHost}): decides the flag per
 * variant, runs the transform for a disabled and an enabled variant and the visitor factory over
 * the sample app (src/test/sample), and prints what changed in the bytecode. Run from plugin/:
 * mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=com.google.firebase.perf.plugin.PerfPluginExample
 */
public class PerfPluginExample {
    public static void main(String[] args) throws Exception {
        // build.gradle: buildTypes { debug { FirebasePerformance { instrumentationEnabled true } } release {} }
        //               productFlavors { free { FirebasePerformance { instrumentationEnabled false } } paid {} }
        Map<String, Boolean> buildTypes = new LinkedHashMap<>();
        // A null value means that block sets nothing, so the flag falls through to the flavor or
        // to the default; LinkedHashMap keeps declaration order.
        buildTypes.put("debug", true);
        buildTypes.put("release", null);
        Map<String, Boolean> flavors = new LinkedHashMap<>();
        flavors.put("free", false);
        flavors.put("paid", null);
        System.out.println("== Variants, no project property");
        InstrumentationFlagState flagState = new InstrumentationFlagState(GradleHost.project(null, buildTypes, flavors));
        // TreeMap sorts the variant names so the printout comes out in a stable order.
        System.out.println(new TreeMap<>(flagState.getVariantToInstrumentationEnabledMap()));
        System.out.println("== Variants, gradle.properties firebasePerformanceInstrumentationEnabled=false");
        // With the property set to false, every variant is expected to come out disabled, whatever
        // its build type or flavor says.
        System.out.println(new TreeMap<>(new InstrumentationFlagState(GradleHost.project("false", buildTypes, flavors))
                .getVariantToInstrumentationEnabledMap()));

        System.out.println("== FirebasePerfPlugin applied (AGP 7.4), no project property");
        org.gradle.api.Project project = GradleHost.project(null, buildTypes, flavors);
        new FirebasePerfPlugin().apply(project);
        System.out.println("visitor factory registered for " + GradleHost.variantsWithVisitorFactory(project));

        File work = Files.createTempDirectory("perf-plugin").toFile();
        File classes = new File(work, "classes");
        List<File> classFiles = GradleHost.compileSample(classes);
        File jar = GradleHost.jar(classes, new File(work, "lib.jar"));
        // The transform reads flags from flagState, built without the project property, so
        // freeRelease is disabled and paidRelease is enabled.
        FirebasePerfTransform transform = new FirebasePerfTransform(flagState, GradleHost.bootClasspath());
        for (String variant : Arrays.asList("freeRelease", "paidRelease")) {
            File out = new File(work, variant);
            System.out.println("== Transform, variant " + variant);
            GradleHost.runTransform(transform, variant, classes, jar, out);
            for (File in : classFiles) {
                // Maps each input class to the same relative path under the variant's classes
                // output.
                File transformed = new File(out, "classes/" + classes.toPath().relativize(in.toPath()));
                printChanges(in.getName(), Files.readAllBytes(in.toPath()), Files.readAllBytes(transformed.toPath()));
            }
            try (ZipFile inJar = new ZipFile(jar); ZipFile outJar = new ZipFile(new File(out, "lib.jar"))) {
                List<String> changed = new ArrayList<>();
                for (ZipEntry entry : java.util.Collections.list(outJar.entries())) {
                    // Each written entry is compared with the input entry of the same name, and
                    // the count line shows whether any entry was left out.
                    if (!Arrays.equals(inJar.getInputStream(inJar.getEntry(entry.getName())).readAllBytes(),
                            outJar.getInputStream(entry).readAllBytes())) {
                        changed.add(entry.getName());
                    }
                }
                System.out.println("lib.jar: " + outJar.size() + " of " + inJar.size() + " entries written, changed: " + changed);
            }
        }

        System.out.println("== Instrumented app run (paidRelease)");
        // With a null parent, classes resolve only from the transformed output and the bootstrap
        // loader, so the instrumented app and sample SDK classes run instead of the copies on the
        // test classpath.
        try (URLClassLoader app = new URLClassLoader(new URL[] {new File(work, "paidRelease/classes").toURI().toURL()}, null)) {
            Class<?> loader = app.loadClass("com.example.app.FeedLoader");
            // loadFeed(2) returns 2 * 20 = 40, and the sample Trace prints a line when the
            // inserted calls start and stop it.
            System.out.println("  loadFeed(2) = " + loader.getMethod("loadFeed", int.class).invoke(loader.getConstructor().newInstance(), 2));
            Class<?> fetcher = app.loadClass("com.example.app.FeedFetcher");
            // openConnection only builds the connection object without connecting, so this runs
            // offline; the inserted call to instrument prints the connection.
            fetcher.getMethod("open", String.class).invoke(fetcher.getConstructor().newInstance(), "http://127.0.0.1:9/feed");
        }

        System.out.println("== Visitor factory (AGP 7.2+ path)");
        FirebasePerfClassVisitorFactory factory = GradleHost.visitorFactory();
        try (URLClassLoader app = new URLClassLoader(new URL[] {classes.toURI().toURL()})) {
            for (File in : classFiles) {
                byte[] before = Files.readAllBytes(in.toPath());
                String name = new ClassReader(before).getClassName().replace('/', '.');
                // Classes the factory rejects are skipped before any visitor is built for them.
                if (!factory.isInstrumentable(GradleHost.classContext(app).loadClassData(name))) {
                    System.out.println(in.getName() + ": not instrumentable, left alone");
                    continue;
                }
                // COMPUTE_FRAMES rebuilds the stack map frames after the inserted instructions
                // change the stack, and EXPAND_FRAMES hands the visitor uncompressed frames.
                ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_FRAMES);
                new ClassReader(before).accept(
                        factory.createClassVisitor(GradleHost.classContext(app), writer), ClassReader.EXPAND_FRAMES);
                printChanges(in.getName(), before, writer.toByteArray());
            }
        }
        System.out.println("Instrument.isClassInstrumentable(okhttp3.RealCall) = " + Instrument.isClassInstrumentable("okhttp3.RealCall"));
    }

    /** Prints the instruction lines a rewrite removed (-) and added (+). */
    private static void printChanges(String name, byte[] before, byte[] after) {
        // Byte-identical output means the class was copied as is.
        if (Arrays.equals(before, after)) {
            System.out.println(name + ": unchanged");
            return;
        }
        List<String> removed = instructions(before);
        List<String> added = instructions(after);
        // Lines found on both sides are dropped from both lists, leaving only removed and only
        // added lines. Matching is by presence, so a line that still occurs on both sides does not
        // show even if its count changed.
        List<String> common = new ArrayList<>(removed);
        common.retainAll(added);
        removed.removeAll(common);
        added.removeAll(common);
        System.out.println(name + (removed.isEmpty() && added.isEmpty() ? ": written again, no instruction changed" : ": rewritten"));
        removed.forEach(line -> System.out.println("  - " + line));
        added.forEach(line -> System.out.println("  + " + line));
    }

    private static List<String> instructions(byte[] classBytes) {
        List<String> lines = new ArrayList<>();
        for (String line : GradleHost.text(classBytes).split("\n")) {
            String trimmed = line.trim();
            // Frame, max stack, max locals, label and comment lines are dropped so only
            // instruction lines are compared, because label names such as L3 can shift when code
            // is inserted.
            if (!trimmed.isEmpty() && !trimmed.matches("(FRAME|MAXSTACK|MAXLOCALS|L\\d+|// ).*")) {
                lines.add(trimmed);
            }
        }
        return lines;
    }
}

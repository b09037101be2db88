/*
 * Checks the plug-in on the compiled sample app: how the flag is resolved per variant, which
 * variants get the visitor factory, and what the transform writes for a disabled and an enabled
 * variant. setUp compiles the sample into a fresh temporary classes folder and packs it into
 * lib.jar. The transform helper then runs the plug-in's transform for one variant into a folder of
 * its own, so each test starts from the same inputs.
 */
package com.google.firebase.perf.plugin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PerfPluginTest {
    /**
     * Gives each test its own temporary root, which is removed afterwards.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Null entries mean that block leaves the flag unset.
     */
    private final Map<String, Boolean> buildTypes = new LinkedHashMap<>();
    private final Map<String, Boolean> flavors = new LinkedHashMap<>();
    private File classes;
    private File jar;

    @Before
    public void setUp() throws Exception {
        buildTypes.put("debug", true);
        buildTypes.put("release", null);
        flavors.put("free", false);
        flavors.put("paid", null);
        classes = tmp.newFolder("classes");
        GradleHost.compileSample(classes);
        jar = GradleHost.jar(classes, new File(tmp.getRoot(), "lib.jar"));
    }

    /**
     * Flags are resolved without the project property. The output folder is named after the
     * variant, and TemporaryFolder.newFolder fails on an existing name, so each variant can be
     * transformed only once per test.
     */
    private File transform(String variant) throws Exception {
        File out = tmp.newFolder(variant);
        InstrumentationFlagState flags = new InstrumentationFlagState(GradleHost.project(null, buildTypes, flavors));
        GradleHost.runTransform(new FirebasePerfTransform(flags, GradleHost.bootClasspath()), variant, classes, jar, out);
        return out;
    }

    private static byte[] bytes(File dir, String path) throws Exception {
        return Files.readAllBytes(new File(dir, path).toPath());
    }

    @Test
    public void flagComesFromPropertyThenBuildTypeThenFlavor() {
        Map<String, Boolean> expected = new LinkedHashMap<>();
        expected.put("freeDebug", true);    // build type beats flavor
        expected.put("freeRelease", false); // flavor
        expected.put("paidDebug", true);
        expected.put("paidRelease", true);  // default
        assertEquals(expected, new InstrumentationFlagState(GradleHost.project(null, buildTypes, flavors))
                .getVariantToInstrumentationEnabledMap());
        // With the property set, even written as FALSE, all four variants are disabled regardless
        // of build type or flavor.
        assertEquals(Collections.nCopies(4, false), new ArrayList<>(new InstrumentationFlagState(
                GradleHost.project("FALSE", buildTypes, flavors)).getVariantToInstrumentationEnabledMap().values()));
    }

    @Test
    public void appliedPluginRegistersVisitorFactoryForEnabledVariantsOnly() {
        org.gradle.api.Project project = GradleHost.project(null, buildTypes, flavors);
        new FirebasePerfPlugin().apply(project);
        // freeRelease is the only variant left out, because its flavor disables instrumentation
        // and its build type sets nothing.
        assertEquals(List.of("freeDebug", "paidDebug", "paidRelease"), GradleHost.variantsWithVisitorFactory(project));
    }

    @Test
    public void disabledVariantIsCopiedUnchanged() throws Exception {
        File out = transform("freeRelease");
        for (String path : new String[] {"com/example/app/FeedLoader.class", "com/example/app/FeedFetcher.class"}) {
            // A disabled variant's classes and jar must be byte-for-byte copies of the inputs.
            assertArrayEquals(bytes(classes, path), bytes(out, "classes/" + path));
        }
        assertArrayEquals(Files.readAllBytes(jar.toPath()), bytes(out, "lib.jar"));
    }

    @Test
    public void enabledVariantHasTracedMethodAndNetworkCallInstrumented() throws Exception {
        File out = transform("paidRelease");
        String loader = GradleHost.text(bytes(out, "classes/com/example/app/FeedLoader.class"));
        assertTrue(loader.contains("INVOKESTATIC com/google/firebase/perf/FirebasePerformance.startTrace"));
        assertTrue(loader.contains("INVOKEVIRTUAL com/google/firebase/perf/metrics/Trace.stop"));
        String fetcher = GradleHost.text(bytes(out, "classes/com/example/app/FeedFetcher.class"));
        assertTrue(fetcher.contains("FirebasePerfUrlConnection.instrument"));
        String skipped = "classes/com/google/firebase/perf/network/FirebasePerfUrlConnection.class";
        // substring(8) strips the 8-character classes/ prefix. The SDK's own URL wrapper and
        // Headline, which has no traced method or URL call, must stay unchanged.
        assertArrayEquals(bytes(classes, skipped.substring(8)), bytes(out, skipped));
        assertArrayEquals(bytes(classes, "com/example/app/Headline.class"), bytes(out, "classes/com/example/app/Headline.class"));
    }

    @Test
    public void jarIsInstrumentedEntryByEntry() throws Exception {
        File out = transform("paidDebug");
        try (ZipFile in = new ZipFile(jar); ZipFile result = new ZipFile(new File(out, "lib.jar"))) {
            List<String> changed = new ArrayList<>();
            for (ZipEntry entry : Collections.list(in.entries())) {
                ZipEntry written = result.getEntry(entry.getName());
                if (!java.util.Arrays.equals(in.getInputStream(entry).readAllBytes(), result.getInputStream(written).readAllBytes())) {
                    changed.add(entry.getName());
                }
            }
            // An equal entry count means no entry was added or dropped.
            assertEquals(in.size(), result.size());
            // Sorting makes the check independent of the jar's entry order.
            Collections.sort(changed);
            assertEquals(List.of("com/example/app/FeedFetcher.class", "com/example/app/FeedLoader.class"), changed);
        }
    }
}

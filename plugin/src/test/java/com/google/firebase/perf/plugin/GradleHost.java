/*
 * Mockito doubles that stand in for Gradle and AGP so FirebasePerfPlugin and its instrumentation
 * can run in a plain unit test. project() builds a mock Project whose plug-in container, variant
 * sets, build type and flavor containers and components extension all run registered actions
 * immediately, so apply finishes its configuration synchronously. NEW_API_VARIANTS remembers each
 * project's variant-API mocks, letting variantsWithVisitorFactory report afterwards which ones
 * were touched. compileSample and jar produce real class files and a real jar. runTransform,
 * visitorFactory and classContext drive the two instrumentation paths over those files, and text
 * renders the resulting bytecode for assertions.
 */
package com.google.firebase.perf.plugin;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.android.build.api.instrumentation.ClassContext;
import com.android.build.api.instrumentation.ClassData;
import com.android.build.api.instrumentation.InstrumentationContext;
import com.android.build.api.transform.Context;
import com.android.build.api.transform.DirectoryInput;
import com.android.build.api.transform.Format;
import com.android.build.api.transform.JarInput;
import com.android.build.api.transform.TransformInput;
import com.android.build.api.transform.TransformInvocation;
import com.android.build.api.transform.TransformOutputProvider;
import com.android.build.api.variant.AndroidComponentsExtension;
import com.android.build.api.variant.Instrumentation;
import com.android.build.api.variant.VariantSelector;
import com.android.build.gradle.AppExtension;
import com.android.build.gradle.api.ApplicationVariant;
import com.android.build.gradle.internal.dsl.BuildType;
import com.android.build.gradle.internal.dsl.ProductFlavor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.tools.ToolProvider;

import kotlin.Pair;

import org.gradle.api.Action;
import org.gradle.api.DomainObjectSet;
import org.gradle.api.NamedDomainObjectContainer;
import org.gradle.api.Plugin;
import org.gradle.api.Project;
import org.gradle.api.plugins.PluginContainer;
import org.gradle.api.plugins.ExtensionContainer;
import org.gradle.api.provider.Property;
import org.gradle.api.provider.Provider;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.util.TraceClassVisitor;

/**
 * Does the part of Gradle and the Android plug-in, which do not run here: a project with build
 * types and flavors set the way a build.gradle would, the invocation of a transform, and the class
 * context of the visitor factory. The app's classes are compiled from src/test/sample.
 */
final class GradleHost {
    /**
     * Keyed by mock Project, which Mockito compares by identity. Weak keys let entries go once a
     * test drops its project.
     */
    private static final Map<Project, List<com.android.build.api.variant.ApplicationVariant>> NEW_API_VARIANTS =
            new java.util.WeakHashMap<>();

    /**
     * Only static helpers; never instantiated.
     */
    private GradleHost() {}

    /**
     * A project whose variants are every flavor × build type. A flag value null means the
     * build.gradle leaves instrumentationEnabled unset; propertyValue null means no project property.
     */
    static Project project(String propertyValue, Map<String, Boolean> buildTypes, Map<String, Boolean> flavors) {
        // Both getByType(AppExtension) on the project and the plug-in's own lookups receive this
        // one mock.
        AppExtension android = mock(AppExtension.class);
        NamedDomainObjectContainer<BuildType> buildTypeContainer = container(BuildType.class, buildTypes);
        NamedDomainObjectContainer<ProductFlavor> flavorContainer = container(ProductFlavor.class, flavors);
        when(android.getBuildTypes()).thenReturn(buildTypeContainer);
        when(android.getProductFlavors()).thenReturn(flavorContainer);
        List<ApplicationVariant> variants = new ArrayList<>();
        List<com.android.build.api.variant.ApplicationVariant> newApiVariants = new ArrayList<>();
        // Flavors form the outer loop. An empty flavor map therefore yields no variants at all,
        // even when build types are given.
        for (String flavor : flavors.keySet()) {
            for (String buildType : buildTypes.keySet()) {
                // For example, flavor "free" and build type "debug" give "freeDebug". buildType
                // must be non-empty, or charAt(0) throws.
                String variantName = flavor + Character.toUpperCase(buildType.charAt(0)) + buildType.substring(1);
                ApplicationVariant variant = mock(ApplicationVariant.class);
                when(variant.getName()).thenReturn(variantName);
                com.android.builder.model.BuildType type = mock(com.android.builder.model.BuildType.class);
                when(type.getName()).thenReturn(buildType);
                when(variant.getBuildType()).thenReturn(type);
                // The variant points at the very flavor mock held in the container, so it sees the
                // same extension and flag.
                List<ProductFlavor> variantFlavors = Collections.singletonList(flavorContainer.getByName(flavor));
                // A raw cast, because the stubbed list's element type does not match the getter's
                // declared generic type.
                when(variant.getProductFlavors()).thenReturn((List) variantFlavors);
                variants.add(variant);
                com.android.build.api.variant.ApplicationVariant newApiVariant = mock(com.android.build.api.variant.ApplicationVariant.class);
                when(newApiVariant.getName()).thenReturn(variantName);
                when(newApiVariant.getBuildType()).thenReturn(buildType);
                // The variant API reports flavors as (dimension, name) pairs; every flavor here
                // uses the single dimension "tier".
                when(newApiVariant.getProductFlavors()).thenReturn(List.of(new Pair<>("tier", flavor)));
                // Each variant gets its own Instrumentation mock, so calls on it can be attributed
                // to that variant later.
                Instrumentation instrumentation = mock(Instrumentation.class);
                when(newApiVariant.getInstrumentation()).thenReturn(instrumentation);
                newApiVariants.add(newApiVariant);
            }
        }
        DomainObjectSet<ApplicationVariant> variantSet = mock(DomainObjectSet.class);
        // all(action) replays every variant at once, in creation order, before returning.
        doAnswer(call -> {
            variants.forEach(((Action<ApplicationVariant>) call.getArgument(0))::execute);
            return null;
        }).when(variantSet).all(any(Action.class));
        when(android.getApplicationVariants()).thenReturn(variantSet);

        Project project = mock(Project.class);
        ExtensionContainer extensions = mock(ExtensionContainer.class);
        when(extensions.getByType(AppExtension.class)).thenReturn(android);
        when(project.getExtensions()).thenReturn(extensions);
        // With a null value the property is reported as absent; otherwise property() returns the
        // given string as is.
        when(project.hasProperty("firebasePerformanceInstrumentationEnabled")).thenReturn(propertyValue != null);
        when(project.property("firebasePerformanceInstrumentationEnabled")).thenReturn(propertyValue);

        // What FirebasePerfPlugin.apply meets: the Android application plug-in and AGP 7.4's variant API.
        PluginContainer plugins = mock(PluginContainer.class);
        // The action runs at once with a null plug-in; configure never reads that argument.
        doAnswer(call -> {
            ((Action<Plugin>) call.getArgument(1)).execute(null);
            return null;
        }).when(plugins).withId(eq("com.android.application"), any(Action.class));
        when(project.getPlugins()).thenReturn(plugins);
        AndroidComponentsExtension components = mock(AndroidComponentsExtension.class);
        VariantSelector selector = mock(VariantSelector.class);
        // selector().all() returns the same mock, so a chained call still ends on a stubbed
        // selector.
        when(selector.all()).thenReturn(selector);
        when(components.selector()).thenReturn(selector);
        // Argument 0 is the selector and argument 1 the callback; each variant-API variant is
        // passed to the callback in order.
        doAnswer(call -> {
            newApiVariants.forEach(((Action<Object>) call.getArgument(1))::execute);
            return null;
        }).when(components).onVariants(any(), any(Action.class));
        when(extensions.getByType(AndroidComponentsExtension.class)).thenReturn(components);
        // The project must be built here for variantsWithVisitorFactory to find its variants; any
        // other project yields a null list.
        NEW_API_VARIANTS.put(project, newApiVariants);
        return project;
    }

    /** Build types or flavors by name, each with the FirebasePerformance extension the plug-in adds. */
    private static <T> NamedDomainObjectContainer<T> container(Class<T> type, Map<String, Boolean> flags) {
        // Returns one mock per name, each with a real FirebasePerfExtension.
        NamedDomainObjectContainer<T> container = mock(NamedDomainObjectContainer.class);
        List<T> items = new ArrayList<>();
        flags.forEach((name, flag) -> {
            T item = mock(type);
            FirebasePerfExtension extension = new FirebasePerfExtension();
            // A null flag leaves the extension at its default, which is what an unset build.gradle
            // value looks like.
            if (flag != null) {
                extension.setInstrumentationEnabled(flag);
            }
            ExtensionContainer extensions = mock(ExtensionContainer.class);
            when(extensions.getByType(FirebasePerfExtension.class)).thenReturn(extension);
            // create returns the pre-set extension, so the plug-in's addExtension does not replace
            // the flag the test chose.
            when(extensions.create(FirebasePerfPlugin.EXTENSION_NAME, FirebasePerfExtension.class)).thenReturn(extension);
            // The branch is needed because getExtensions and getName are stubbed through the
            // concrete DSL type.
            if (type == BuildType.class) {
                when(((BuildType) item).getExtensions()).thenReturn(extensions);
                when(((BuildType) item).getName()).thenReturn(name);
            } else {
                when(((ProductFlavor) item).getExtensions()).thenReturn(extensions);
                when(((ProductFlavor) item).getName()).thenReturn(name);
            }
            when(container.getByName(name)).thenReturn(item);
            items.add(item);
        });
        // Like the variant set, all() runs the action over every item immediately, in map order.
        doAnswer(call -> {
            items.forEach(((Action<T>) call.getArgument(0))::execute);
            return null;
        }).when(container).all(any(Action.class));
        return container;
    }

    /** The variants (AGP 7.x API) that got the visitor factory registered on their instrumentation. */
    static List<String> variantsWithVisitorFactory(Project project) {
        List<String> names = new ArrayList<>();
        for (com.android.build.api.variant.ApplicationVariant v : NEW_API_VARIANTS.get(project)) {
            // Any recorded call on the variant's Instrumentation counts as registration; which
            // method was called is not checked.
            if (!org.mockito.Mockito.mockingDetails(v.getInstrumentation()).getInvocations().isEmpty()) {
                names.add(v.getName());
            }
        }
        return names;
    }

    /** Compiles src/test/sample into {@code classesDir}; returns the class files. */
    static List<File> compileSample(File classesDir) throws IOException {
        // Source paths are relative to the working directory, so tests must run from the plugin
        // module directory.
        List<String> args = new ArrayList<>(Arrays.asList("-d", classesDir.getPath()));
        try (Stream<java.nio.file.Path> sources = Files.walk(new File("src/test/sample").toPath())) {
            sources.filter(p -> p.toString().endsWith(".java")).forEach(p -> args.add(p.toString()));
        }
        // getSystemJavaCompiler needs a JDK. run returns 0 on success, and null streams fall back
        // to the System streams.
        if (ToolProvider.getSystemJavaCompiler().run(null, null, null, args.toArray(new String[0])) != 0) {
            throw new IOException("sample did not compile");
        }
        try (Stream<java.nio.file.Path> classes = Files.walk(classesDir.toPath())) {
            // Sorted so callers see the class files in a stable order.
            return classes.filter(p -> p.toString().endsWith(".class")).map(java.nio.file.Path::toFile).sorted().collect(Collectors.toList());
        }
    }

    /** Packs the class files of {@code classesDir} and one resource into a library jar. */
    static File jar(File classesDir, File jar) throws IOException {
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(jar));
             Stream<java.nio.file.Path> files = Files.walk(classesDir.toPath())) {
            // The method reference is cast to Iterable so a for-each can walk the stream, letting
            // IOException escape the loop body.
            for (java.nio.file.Path file : (Iterable<java.nio.file.Path>) files.filter(Files::isRegularFile)::iterator) {
                // Entry names are relative and use forward slashes, e.g. com/example/Feed.class,
                // whatever the platform separator is.
                out.putNextEntry(new ZipEntry(classesDir.toPath().relativize(file).toString().replace(File.separatorChar, '/')));
                out.write(Files.readAllBytes(file));
            }
            // A non-class entry, which instrumentClassesInJar copies without instrumenting.
            out.putNextEntry(new ZipEntry("META-INF/feed.properties"));
            out.write("pages=3\n".getBytes());
        }
        return jar;
    }

    /** Runs {@code transform} as AGP would for a full build of {@code variantName}: one class folder, one jar. */
    static void runTransform(FirebasePerfTransform transform, String variantName, File classesDir, File jar, File outDir)
            throws Exception {
        DirectoryInput dirInput = mock(DirectoryInput.class);
        when(dirInput.getFile()).thenReturn(classesDir);
        when(dirInput.getName()).thenReturn("classes");
        JarInput jarInput = mock(JarInput.class);
        when(jarInput.getFile()).thenReturn(jar);
        when(jarInput.getName()).thenReturn("lib");
        TransformInput input = mock(TransformInput.class);
        when(input.getDirectoryInputs()).thenReturn(Collections.singletonList(dirInput));
        when(input.getJarInputs()).thenReturn(Collections.singletonList(jarInput));
        TransformOutputProvider outputs = mock(TransformOutputProvider.class);
        // Argument 0 is the input name and argument 3 the format. The jar input "lib" lands at
        // outDir/lib.jar, and the directory "classes" at outDir/classes.
        when(outputs.getContentLocation(anyString(), any(), any(), any(Format.class))).thenAnswer(call ->
                new File(outDir, call.getArgument(0) + (call.getArgument(3) == Format.JAR ? ".jar" : "")));
        Context context = mock(Context.class);
        when(context.getVariantName()).thenReturn(variantName);
        TransformInvocation invocation = mock(TransformInvocation.class);
        when(invocation.getContext()).thenReturn(context);
        when(invocation.getInputs()).thenReturn(Collections.singletonList(input));
        // No referenced inputs, so only the two inputs above are on the transform's class path.
        when(invocation.getReferencedInputs()).thenReturn(Collections.emptyList());
        when(invocation.getOutputProvider()).thenReturn(outputs);
        transform.transform(invocation);
    }

    /** The boot class path provider AGP hands the transform; the JDK stands in for android.jar. */
    static Provider<List<File>> bootClasspath() {
        Provider<List<File>> provider = mock(Provider.class);
        when(provider.get()).thenReturn(Collections.emptyList());
        return provider;
    }

    /** The visitor factory as AGP instantiates it, with the ASM API level AGP gives. */
    static FirebasePerfClassVisitorFactory visitorFactory() {
        Property<Integer> api = mock(Property.class);
        when(api.get()).thenReturn(Opcodes.ASM9);
        InstrumentationContext context = mock(InstrumentationContext.class);
        when(context.getApiVersion()).thenReturn(api);
        // With CALLS_REAL_METHODS the factory's real code runs. doAnswer stubs
        // getInstrumentationContext without invoking the real method during stubbing.
        FirebasePerfClassVisitorFactory factory = mock(FirebasePerfClassVisitorFactory.class,
                org.mockito.Mockito.CALLS_REAL_METHODS);
        doAnswer(call -> context).when(factory).getInstrumentationContext();
        return factory;
    }

    /** AGP's ClassContext, answering from the classes {@code loader} can load. */
    static ClassContext classContext(ClassLoader loader) {
        ClassContext context = mock(ClassContext.class);
        // Returns null for names the loader cannot find. The false flag loads classes without
        // initializing them.
        when(context.loadClassData(anyString())).thenAnswer(call -> {
            Class<?> type;
            try {
                type = Class.forName(call.getArgument(0), false, loader);
            } catch (ClassNotFoundException e) {
                return null;
            }
            List<String> supers = new ArrayList<>();
            List<String> interfaces = new ArrayList<>();
            // Walks the superclass chain. The class itself is left out of supers, so the list runs
            // nearest first and ends with java.lang.Object. Interfaces are only those declared
            // directly on each class in the chain. For a class extending Object and implementing
            // Runnable, the result is supers [java.lang.Object] and interfaces
            // [java.lang.Runnable], both as dotted names.
            for (Class<?> c = type; c != null; c = c.getSuperclass()) {
                if (c != type) {
                    supers.add(c.getName());
                }
                Arrays.stream(c.getInterfaces()).forEach(i -> interfaces.add(i.getName()));
            }
            ClassData data = mock(ClassData.class);
            when(data.getClassName()).thenReturn(type.getName());
            when(data.getSuperClasses()).thenReturn(supers);
            when(data.getInterfaces()).thenReturn(interfaces);
            return data;
        });
        return context;
    }

    /** The bytecode of a class as text, one instruction a line. */
    static String text(byte[] classBytes) {
        StringWriter text = new StringWriter();
        // SKIP_DEBUG drops line numbers and local variable names, so the text depends only on
        // structure and instructions.
        new ClassReader(classBytes).accept(new TraceClassVisitor(new PrintWriter(text)), ClassReader.SKIP_DEBUG);
        return text.toString();
    }
}

package com.valdavel.news;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.AppInitializer;
import androidx.work.impl.WorkManagerImpl;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The part of Android's process start that Robolectric leaves out: Android creates the manifest's content providers
 * (App Startup's InitializationProvider, which starts ProcessLifecycleOwner and WorkManager) with the process;
 * Robolectric creates only the Application. The start program and the tests that start the app call this first.
 */
public final class Host {
    public static void createProviders() throws Exception {
        newProcess();
        Application app = RuntimeEnvironment.getApplication();
        ProviderInfo[] providers = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo provider : providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * One JVM runs the tests one after another, each with a new Application, while App Startup's AppInitializer and
     * ProcessLifecycleOwner are process-wide and keep an earlier test's state. A new process has them fresh: the
     * initializer and WorkManager are dropped, the process owner's activity counts are cleared and the observers that
     * earlier tests' applications left on it go, so that this application's provider starts them as in a new process.
     */
    private static void newProcess() throws Exception {
        set(AppInitializer.class, null, "sInstance", null);
        set(WorkManagerImpl.class, null, "sDelegatedInstance", null);
        set(WorkManagerImpl.class, null, "sDefaultInstance", null);
        Object owner = ProcessLifecycleOwner.get();
        LifecycleRegistry registry = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        Field map = LifecycleRegistry.class.getDeclaredField("observerMap");
        map.setAccessible(true);
        List<LifecycleObserver> stale = new ArrayList<>();
        for (Map.Entry<LifecycleObserver, ?> entry : (Iterable<Map.Entry<LifecycleObserver, ?>>) map.get(registry)) {
            if (ofAnotherApplication(entry.getKey())) stale.add(entry.getKey());
        }
        stale.forEach(registry::removeObserver);
        set(owner.getClass(), owner, "startedCounter", 0);
        set(owner.getClass(), owner, "resumedCounter", 0);
        set(owner.getClass(), owner, "pauseSent", true);
        set(owner.getClass(), owner, "stopSent", true);
    }

    private static boolean ofAnotherApplication(Object observer) throws Exception {
        for (Field field : observer.getClass().getDeclaredFields()) {
            field.setAccessible(true);
            Object value = java.lang.reflect.Modifier.isStatic(field.getModifiers()) ? null : field.get(observer);
            if (value instanceof Application && value != RuntimeEnvironment.getApplication()) return true;
        }
        return false;
    }

    private static void set(Class<?> type, Object target, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}

/*
 * Names the external plugins the loader can look for. Each nested subclass is a singleton with a
 * private constructor and a fixed, fully qualified class name. TBLExternalPluginLoader passes
 * getClassName to Class.forName and uses the subclass type to choose which wrapper to build.
 */
package com.cyratra.android.plugins;

import androidx.annotation.NonNull;

public abstract class TBLExternalPlugin {
    @NonNull
    private final String className;

    public static final int $stable = 0;

    public TBLExternalPlugin(String className) {
        this.className = className;
    }

    @NonNull
    public final String getClassName() {
        // If no class with this name is on the classpath, loading fails with
        // ClassNotFoundException, which the loader logs.
        return this.className;
    }

    public static final class TaboolaAdxPlugin extends TBLExternalPlugin {

        static public final TaboolaAdxPlugin INSTANCE = new TaboolaAdxPlugin();
        public static final int $stable = 0;

        private TaboolaAdxPlugin() {
            super("com.cyratra.taboola_adx.TaboolaAdxPlugin");
        }
    }

    public static final class TaboolaMetaPlugin extends TBLExternalPlugin {

        static public final TaboolaMetaPlugin INSTANCE = new TaboolaMetaPlugin();
        public static final int $stable = 0;


        private TaboolaMetaPlugin() {
            super("com.cyratra.taboola_meta.TaboolaMetaPlugin");
        }
    }

    public static final class TaboolaTopOnPlugin extends TBLExternalPlugin {

        static public final TaboolaTopOnPlugin INSTANCE = new TaboolaTopOnPlugin();
        public static final int $stable = 0;

        private TaboolaTopOnPlugin() {
            super("com.cyratra.taboola_topon.TaboolaTopOnPlugin");
        }
    }
}

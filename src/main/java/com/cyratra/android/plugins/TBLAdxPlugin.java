/*
 * Wraps a plugin object loaded at runtime and calls its configureWebView(WebView, boolean) through
 * reflection, so nothing here refers to the plugin's own types. The method is looked up once in
 * the constructor and invoked for each web view. The static TAG is exposed through the Companion
 * holder.
 */
package com.cyratra.android.plugins;

import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.cyratra.android.TBLWebView;
import com.cyratra.android.utils.TBLLogger;

import java.lang.reflect.Method;

import kotlin.jvm.internal.DefaultConstructorMarker;

final public class TBLAdxPlugin {

    private final Object taboolaAdxPlugin;
    private Method configureWebViewMethod;

    /**
     * getMethod finds only public methods with exactly these parameter types, the primitive
     * boolean included. When none exists, the NoSuchMethodException stops construction, and the
     * loader catches it.
     */
    public TBLAdxPlugin(Object adxPlugin) throws NoSuchMethodException {
        this.taboolaAdxPlugin = adxPlugin;

        // The plugin's configureWebView(WebView, boolean) is resolved by reflection
        configureWebViewMethod = adxPlugin.getClass().getMethod("configureWebView", WebView.class, boolean.class);
    }


    /*---------------------------------------Public APIs-------------------------------------------*/
    public static final String getTAG() {
        return Companion.getTAG();
    }

    public final void addAdXRelatedConfigurationsToWebView(@NonNull TBLWebView tblWebView, boolean isNetworkEnabled) {
        try {
            // Any failure of the reflective call is logged and not passed to the caller, including
            // an exception thrown inside the plugin.
            if (configureWebViewMethod != null)
                configureWebViewMethod.invoke(taboolaAdxPlugin, tblWebView, isNetworkEnabled);
        }
        catch (Exception e) {
            TBLLogger.e(TAG, e.getLocalizedMessage());
        }
    }

    /*-------------------------------------Static Methods------------------------------------------*/
    static public final class Companion {
        private Companion() {
        }

        /**
         * The DefaultConstructorMarker argument is ignored; this only delegates to the private constructor.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final String getTAG() {
            // TAG is read at call time, so the Companion created before TAG is assigned in the
            // static block still returns the assigned value.
            return TBLAdxPlugin.TAG;
        }
    }

    @NonNull private static final String TAG;
    public static final Companion Companion;
    public static final int $stable;

    static {
        Companion = new Companion(null);
        TAG = TBLAdxPlugin.class.getSimpleName();
        $stable = 8;
    }

}

package com.cyratra.android.tblweb;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.cyratra.android.TBLOnWebViewClickListener;
import com.cyratra.android.TBLWebView;
import com.cyratra.android.utils.TBLLogger;

import org.json.JSONObject;

import java.util.List;

/**
 * The bridge between a unit's widget page and the unit: the page calls the methods of the
 * "TBLNative" object (clicks, the close button, a Deeper Dive question), which reach the unit's
 * click listeners on the main thread; the SDK tells the page what it needs to know.
 */
public class TBLWebViewManager {
    private static final String TAG = TBLWebViewManager.class.getSimpleName();
    public static final String BRIDGE_NAME = "TBLNative";

    private final TBLWebView webView;
    private final List<TBLOnWebViewClickListener> clickListeners;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @SuppressLint("JavascriptInterface")
    public TBLWebViewManager(TBLWebView webView, List<TBLOnWebViewClickListener> clickListeners) {
        this.webView = webView;
        this.clickListeners = clickListeners;
        webView.addJavascriptInterface(this, BRIDGE_NAME);
    }

    /**
     * Shows a widget page; relative links resolve against the SDK's servers.
     */
    public void loadContent(String html, String baseUrl) {
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
    }

    @JavascriptInterface
    public void onClick() {
        mainHandler.post(() -> {
            for (TBLOnWebViewClickListener listener : clickListeners) {
                listener.onWebViewClick();
            }
        });
    }

    @JavascriptInterface
    public void onCloseClick() {
        mainHandler.post(() -> {
            for (TBLOnWebViewClickListener listener : clickListeners) {
                listener.onWebViewCloseButtonClicked();
            }
        });
    }

    @JavascriptInterface
    public void onDeeperDiveQuestion(String questionUrl) {
        mainHandler.post(() -> {
            for (TBLOnWebViewClickListener listener : clickListeners) {
                listener.onDeeperDiveQuestionSent(questionUrl);
            }
        });
    }

    /**
     * Tells a unit hosted in Compose whether it lies inside the window's bounds, so the page counts
     * what is on screen.
     */
    public void notifyExternalRectsForComposableUnit(boolean isInRootBounds) {
        TBLLogger.d(TAG, "notifyExternalRectsForComposableUnit " + isInRootBounds);
        webView.evaluateJavascript("window.tblOnVisibilityChanged && window.tblOnVisibilityChanged(" + isInRootBounds + ")", null);
    }

    /**
     * Tells the page about a supply-feature event (bridge keys).
     */
    public void sendSupplyFeatureEvent(JSONObject bridgeEvent) {
        mainHandler.post(() -> webView.evaluateJavascript(
                "window.tblOnSupplyFeatureEvent && window.tblOnSupplyFeatureEvent(" + bridgeEvent + ")", null));
    }
}

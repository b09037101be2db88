/*
 * Hosts one full-size web view that shows a Deeper Dive answer page and relays its events. The
 * constructor registers this view as the page's click listener, applies dark mode and loads the
 * first question. loadQuestion is reused for follow-up questions, so each answer is resolved and
 * flagged the same way. Clicks send an event through the network manager and may call onClose, and
 * the close report measures from the time given to setPageOpenTime.
 */
package com.cyratra.android;

import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;
import android.widget.FrameLayout;

import com.cyratra.android.global_components.network.TBLNetworkManager;
import com.cyratra.android.global_components.network.requests.kusto.TBLDeeperDiveKustoReport;
import com.cyratra.android.listeners.TBLClassicDeeperDiveListener;
import com.cyratra.android.tblweb.TBLWebViewManager;
import com.cyratra.android.utils.TBLDarkModeUtil;
import com.cyratra.android.utils.TBLLogger;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The Deeper Dive answer page for a question, full screen in the Deeper Dive sheet. A click on
 * an organic item closes the sheet when asked to; the page's close button always does; a follow-up
 * question opens in place.
 */
public class TBLClassicDeeperDiveFullScreenUnit extends FrameLayout implements TBLOnWebViewClickListener {
    private static final String TAG = TBLClassicDeeperDiveFullScreenUnit.class.getSimpleName();

    private final TBLWebView webView;
    private final Function0<Unit> onClose;
    private final boolean shouldCloseOnOrganicClick;
    private final boolean allowNonOrganicClickOverride;
    private final TBLNetworkManager networkManager;
    /**
     * Must be set from SystemClock.elapsedRealtime(), in milliseconds, before the close is
     * reported, because the duration is taken against that clock.
     */
    private long pageOpenTime;

    public TBLClassicDeeperDiveFullScreenUnit(Context context, String questionUrl, boolean isDarkMode, Function0<Unit> onClose,
                                              boolean shouldCloseOnOrganicClick, boolean allowNonOrganicClickOverride,
                                              TBLNetworkManager networkManager, TBLClassicDeeperDiveListener listener) {
        super(context);
        this.onClose = onClose;
        this.shouldCloseOnOrganicClick = shouldCloseOnOrganicClick;
        this.allowNonOrganicClickOverride = allowNonOrganicClickOverride;
        this.networkManager = networkManager;
        webView = new TBLWebView(context);
        // The manager is given this view as its only click listener, and no reference to the
        // manager is kept here.
        new TBLWebViewManager(webView, Collections.singletonList(this));
        TBLDarkModeUtil.enableWebViewDarkMode(isDarkMode, webView);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        loadQuestion(questionUrl);
    }

    /**
     * A question URL relative to the SDK's servers is made absolute on them.
     */
    private void loadQuestion(String questionUrl) {
        Uri uri = Uri.parse(questionUrl);
        // No scheme means a path on the server; an absolute URL is loaded as given.
        if (uri.getScheme() == null) {
            // A slash is added only when missing: answers?q=7 and /answers?q=7 both become
            // serverUrl followed by /answers?q=7.
            uri = Uri.parse(TBLNetworkManager.serverUrl + (questionUrl.startsWith("/") ? "" : "/") + questionUrl);
        }
        // The flag is appended as true or false to every URL loaded, follow-up questions included.
        uri = uri.buildUpon().appendQueryParameter("allowNonOrganicClickOverride", String.valueOf(allowNonOrganicClickOverride)).build();
        TBLLogger.d(TAG, "Loading Deeper Dive answer " + uri);
        webView.loadUrl(uri.toString());
    }

    public TBLWebView getTBLWebView() {
        return webView;
    }

    public void setPageOpenTime(long elapsedRealtime) {
        pageOpenTime = elapsedRealtime;
    }

    /**
     * Reports the sheet's close, with how long it was open.
     */
    public void reportMixpanelCloseEvent() {
        // toSeconds truncates, so a page open for 90,900 ms reports 90.
        long openSeconds = TimeUnit.MILLISECONDS.toSeconds(SystemClock.elapsedRealtime() - pageOpenTime);
        networkManager.getKustoHandler().sendEventToKusto(new TBLDeeperDiveKustoReport("onDeeperDiveClose", String.valueOf(openSeconds)), null);
        TBLLogger.d(TAG, "Deeper Dive closed after " + openSeconds + " s");
    }

    @Override
    public void onWebViewClick() {
        networkManager.getKustoHandler().sendEventToKusto(new TBLDeeperDiveKustoReport("onDeeperDiveClick"), null);
        // The click event is sent whether or not the sheet then closes.
        if (shouldCloseOnOrganicClick) {
            onClose.invoke();
        }
    }

    @Override
    public void onWebViewCloseButtonClicked() {
        onClose.invoke();
    }

    @Override
    public void onDeeperDiveQuestionSent(String question) {
        loadQuestion(question);
    }
}

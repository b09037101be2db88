/*
 * Drives an article WebView through each page load. It turns a loading callback on at start and
 * off at finish or on a main-frame error, and shows the native frames only for URLs the frame
 * settings allow. On allowed pages it injects scripts that pad the body by the native header,
 * footer and side insets, make tables scroll sideways, send figure-image gestures to the
 * ArticleFrameInterface bridge and apply the stored font size. Links are filtered: error URLs are
 * dropped, sign-in URLs load in place, and every other link goes to the app's urlIntercepted
 * handler.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valdavel.news.article.ui.scroller.ArticleFrameWebView;

public final class ArticleWebViewClient extends WebViewClient {
    // 依 ArticleFrameInterface 提供的 insets 為 body 加上內距，並回報內容底部位置
    private static final String FRAME_INSET_SCRIPT =
            "(function() {\n" +
            "    if (window.top !== window) return;\n" +
            "    if (window.__appFrame) { window.__appFrame.report(); return; }\n" +
            "    var bridge = window.ArticleFrameInterface;\n" +
            "    if (!bridge) return;\n" +
            "    var raw = bridge.frameInsets(location.href);\n" +
            "    if (!raw) return;\n" +
            "    var insets = JSON.parse(raw);\n" +
            "    var style = null;\n" +
            "    var lastReported = -1;\n" +
            "\n" +
            "    function applyStyle() {\n" +
            "        var parent = document.head || document.documentElement;\n" +
            "        if (!parent) return;\n" +
            "        if (!style) {\n" +
            "            style = document.createElement('style');\n" +
            "            style.id = '__app_frame_style';\n" +
            "            parent.appendChild(style);\n" +
            "        }\n" +
            "        style.textContent = 'body{' +\n" +
            "            'padding-top:' + insets.header + 'px!important;' +\n" +
            "            'padding-bottom:' + insets.footer + 'px!important;' +\n" +
            "            'padding-left:' + insets.side + 'px!important;' +\n" +
            "            'padding-right:' + insets.side + 'px!important;' +\n" +
            "            'box-sizing:border-box!important;}';\n" +
            "    }\n" +
            "\n" +
            "    function report() {\n" +
            "        // \u5bec\u5ea6\u70ba 0 \u6642\u6392\u7248\u4e0d\u5177\u610f\u7fa9\uff08\u5167\u5bb9\u6703\u88ab\u64e0\u6210\u6bcf\u5b57\u4e00\u884c\uff09\uff0c\u7565\u904e\uff1b\u5bec\u5ea6\u6062\u5fa9\u5f8c observer \u6703\u518d\u56de\u5831\n" +
            "        if (!document.body || document.body.clientWidth <= 0) return;\n" +
            "        var rect = document.body.getBoundingClientRect();\n" +
            "        var bottom = rect.bottom + window.scrollY - insets.footer;\n" +
            "        if (Math.abs(bottom - lastReported) < 0.5) return;\n" +
            "        lastReported = bottom;\n" +
            "        bridge.onContentBottom(bottom);\n" +
            "    }\n" +
            "\n" +
            "    window.__appFrame = {\n" +
            "        setInsets: function(next) { insets = next; applyStyle(); report(); },\n" +
            "        report: report\n" +
            "    };\n" +
            "\n" +
            "    applyStyle();\n" +
            "    function start() {\n" +
            "        if (!document.body) { requestAnimationFrame(start); return; }\n" +
            "        applyStyle();\n" +
            "        new ResizeObserver(report).observe(document.body);\n" +
            "        report();\n" +
            "    }\n" +
            "    start();\n" +
            "})();";

    /**
     * Native view whose frames are shown or hidden per URL, and whose footer position feeds the
     * content-height estimate in onPageFinished.
     */
    public final ArticleFrameWebView         webView;
    /**
     * Supplies the URL allow rule, the pageLoaded flag checked before early script injection, and
     * the viewport offset passed to ScriptBuilder.
     */
    public final FrameSettings               frameRule;
    /**
     * Read again on every event rather than cached, so the loading and urlIntercepted handlers can
     * be replaced while this client is in use.
     */
    public final ValueHolder<WebViewCallbacks> callbacksHolder;
    public final VoidAction                  onContentReady;
    /**
     * Font size passed to the page's setFontSize once an allowed page finishes loading.
     */
    public final ValueHolder<Integer>        fontSizeState;
    /**
     * This client only ever raises the stored content height, through Math.max in onPageFinished.
     */
    public final ScrollHeightState           scrollState;
    /**
     * Prefix of the OAuth path that shouldOverrideUrlLoading lets load inside the WebView.
     */
    public final String                      baseUrl;

    public ArticleWebViewClient(
            ArticleFrameWebView         webView,
            FrameSettings               frameRule,
            ValueHolder<WebViewCallbacks> callbacksHolder,
            VoidAction                  onContentReady,
            ValueHolder<Integer>        fontSizeState,
            ScrollHeightState           scrollState,
            String                      baseUrl
    ) {
        this.webView         = webView;
        this.frameRule       = frameRule;
        this.callbacksHolder = callbacksHolder;
        this.onContentReady  = onContentReady;
        this.fontSizeState   = fontSizeState;
        this.scrollState     = scrollState;
        this.baseUrl         = baseUrl;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (view != null) WebViewUtils.prepare(view);
        // Paired with loading false in onPageFinished, and in onReceivedError for main-frame
        // failures.
        callbacksHolder.getValue().loading.invoke(true);
        // Frame visibility follows the new URL right away, so frames from the previous page do not
        // linger over a page that is not allowed.
        webView.setFramesVisible(frameRule.isAllowedUrl(url));
        // Early injection lets padding apply before the page finishes. The script runs only in the
        // top window and asks the bridge for insets as JSON keyed by the page URL. It writes them
        // as !important body padding in one style element and reports the body's bottom in
        // document coordinates minus the footer inset. A report within 0.5px of the last one is
        // dropped, and once a body exists a ResizeObserver repeats the report whenever the body
        // resizes.
        if (!frameRule.pageLoaded && view != null) {
            view.evaluateJavascript(FRAME_INSET_SCRIPT, null);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (view != null) {
            // Checked again because the finished URL can differ from the one seen in
            // onPageStarted.
            final boolean allowed = frameRule.isAllowedUrl(url);
            webView.setFramesVisible(allowed);
            if (allowed) {
                // If the script already ran on this document, it finds window.__appFrame and only
                // reports again, so it adds no second style element or observer.
                view.evaluateJavascript(FRAME_INSET_SCRIPT, null);
                // The two scripts after this call each set a window flag, so a repeat finish on
                // the same document adds nothing twice. In the table script, min-width:max-content
                // keeps a wrapped table at its natural width, so the wrapper scrolls instead of
                // the columns shrinking. Gestures count only for an image with a source that sits
                // inside a figure and outside links and ad slots. One finger held 250 ms without
                // moving calls onImageHold. A contextmenu event calls onImageLongPress with the
                // image's viewport rectangle and records the image for __appShareImage.hide and
                // restore.
                view.evaluateJavascript(ScriptBuilder.getFrameInset(frameRule.viewportOffset), null);
                // 表格橫向捲動：把表格包進一層可捲動的 div
                view.evaluateJavascript(
                        "(function() {\n" +
                        "    if (window.__tblScrollInjected) return;\n" +
                        "    var style = document.createElement('style');\n" +
                        "    style.textContent = '.tbl-scroll{overflow-x:auto;-webkit-overflow-scrolling:touch;max-width:100%;}' +\n" +
                        "        '.tbl-scroll>table{min-width:max-content;}';\n" +
                        "    document.head.appendChild(style);\n" +
                        "    document.querySelectorAll('table').forEach(function(t) {\n" +
                        "        if (t.parentElement && t.parentElement.classList.contains('tbl-scroll')) return;\n" +
                        "        var w = document.createElement('div');\n" +
                        "        w.className = 'tbl-scroll';\n" +
                        "        t.parentNode.insertBefore(w, t);\n" +
                        "        w.appendChild(t);\n" +
                        "    });\n" +
                        "    window.__tblScrollInjected = true;\n" +
                        "})();",
                        null
                );
                // 內文圖片手勢：單擊、按住與長按交給 ArticleFrameInterface
                // （連結內的圖或 data-ad-slot 區塊內的圖不處理）
                view.evaluateJavascript(
                        "(function() {\n" +
                        "    if (window.__imgGestureInjected) return;\n" +
                        "    var bridge = window.ArticleFrameInterface;\n" +
                        "    if (!bridge) return;\n" +
                        "    function articleImage(e) {\n" +
                        "        if (e.defaultPrevented) return null;\n" +
                        "        var img = e.target;\n" +
                        "        if (!img || img.tagName !== 'IMG' || !img.closest('figure')) return null;\n" +
                        "        if (img.closest('a, [data-ad-slot]')) return null;\n" +
                        "        return (img.currentSrc || img.src) ? img : null;\n" +
                        "    }\n" +
                        "    document.addEventListener('click', function(e) {\n" +
                        "        var img = articleImage(e);\n" +
                        "        if (img) bridge.onImageClick(img.currentSrc || img.src, img.alt || '');\n" +
                        "    });\n" +
                        "    var holdTimer = null;\n" +
                        "    function cancelHold() {\n" +
                        "        if (holdTimer) { clearTimeout(holdTimer); holdTimer = null; }\n" +
                        "    }\n" +
                        "    document.addEventListener('touchstart', function(e) {\n" +
                        "        cancelHold();\n" +
                        "        if (e.touches.length !== 1) return;\n" +
                        "        var img = articleImage(e);\n" +
                        "        if (!img) return;\n" +
                        "        holdTimer = setTimeout(function() {\n" +
                        "            holdTimer = null;\n" +
                        "            bridge.onImageHold(img.currentSrc || img.src);\n" +
                        "        }, 250);\n" +
                        "    }, { passive: true });\n" +
                        "    ['touchmove', 'touchend', 'touchcancel'].forEach(function(type) {\n" +
                        "        document.addEventListener(type, cancelHold, { passive: true });\n" +
                        "    });\n" +
                        "    // 分享層開著時暫時隱藏長按的那張圖：visibility:hidden 只是看不見、仍佔原本的版面，\n" +
                        "    // 不能用 display:none——那會讓下方內文往上跳，footer 位置與內文廣告的可視判斷也會跟著變\n" +
                        "    var pressedImg = null;\n" +
                        "    var hiddenImg = null;\n" +
                        "    var hiddenPrev = '';\n" +
                        "    window.__appShareImage = {\n" +
                        "        hide: function() {\n" +
                        "            if (!pressedImg || hiddenImg) return;\n" +
                        "            hiddenImg = pressedImg;\n" +
                        "            hiddenPrev = hiddenImg.style.visibility;\n" +
                        "            hiddenImg.style.visibility = 'hidden';\n" +
                        "        },\n" +
                        "        restore: function() {\n" +
                        "            if (!hiddenImg) return;\n" +
                        "            hiddenImg.style.visibility = hiddenPrev;\n" +
                        "            hiddenImg = null;\n" +
                        "        }\n" +
                        "    };\n" +
                        "    document.addEventListener('contextmenu', function(e) {\n" +
                        "        var img = articleImage(e);\n" +
                        "        if (!img) return;\n" +
                        "        e.preventDefault();\n" +
                        "        pressedImg = img;\n" +
                        "        var r = img.getBoundingClientRect();\n" +
                        "        bridge.onImageLongPress(img.currentSrc || img.src, r.left, r.top, r.width, r.height);\n" +
                        "    });\n" +
                        "    window.__imgGestureInjected = true;\n" +
                        "})();",
                        null
                );
                // The font size is applied after the inset and gesture scripts, and onContentReady
                // fires only for allowed pages, after every injection has been queued.
                view.evaluateJavascript("setFontSize(" + fontSizeState.getValue().intValue() + ")", null);
                onContentReady.invoke();
            }
            // Estimates content height from the native footer as twice the view height plus the
            // scroll offset minus footerTop. For example, height 1000, scrollY 200 and footerTop
            // 1500 give 2000 + 200 - 1500 = 700. A footer top or view height of 0 yields 0.
            // Math.max keeps any larger earlier value, and this runs for disallowed pages too.
            float contentHeight = scrollState.getContentHeight();
            int scrollY = view.getScrollY();
            int height = view.getHeight();
            int footerTop = webView.getFooterTop();
            scrollState.setContentHeight(
                    Math.max(
                        contentHeight,
                        footerTop > 0 && height > 0 ? height * 2 + scrollY - footerTop : 0
                    )
            );
        }
        // Runs even when view is null, so the loading state set in onPageStarted is cleared on
        // every finish.
        callbacksHolder.getValue().loading.invoke(false);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Subresource errors are ignored. For a failed main document, the inset scripts run
        // without the allowed-URL check, so the error page still gets body padding, and loading
        // ends.
        if (request != null && request.isForMainFrame()) {
            // 主框架載入失敗：補上內距腳本並結束載入狀態
            if (view != null) view.evaluateJavascript(FRAME_INSET_SCRIPT, null);
            if (view != null) view.evaluateJavascript(ScriptBuilder.getFrameInset(frameRule.viewportOffset), null);
            callbacksHolder.getValue().loading.invoke(false);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Returning false lets the WebView load the URL itself, and true cancels the load. A
        // missing request or URL falls through to a normal load.
        var url = request != null ? request.getUrl() : null;
        var urlString = url != null ? url.toString() : null;
        if (urlString == null) return false;
        // Checked before the sign-in rule, so any URL containing /404 or /error, including an
        // OAuth callback, is dropped without reaching urlIntercepted.
        if (StringUtils.contains(urlString, "/404", false) || StringUtils.contains(urlString, "/error", false)) return true;
        // Microsoft sign-in and this site's OAuth path load inside the WebView instead of being
        // handed to the app.
        if (StringUtils.contains(urlString, "login.microsoftonline.com", false) || StringUtils.contains(urlString, baseUrl + "/oauth2", false)) return false;
        // Any other link is passed to the app and not loaded here. Tapping a link to another
        // article, for example, leaves the current page in place.
        callbacksHolder.getValue().urlIntercepted.invoke(urlString);
        return true;
    }
}

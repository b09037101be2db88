package unnamed

import android.webkit.WebView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

// Restores the shared image in the WebView's page and waits for the script result
fun webViewRestoreLambda(view: WebView): suspend CoroutineScope.() -> Unit = {
    suspendCancellableCoroutine<Unit> { cont ->
        view.evaluateJavascript(
            "window.__appShareImage && window.__appShareImage.restore();",
            RestoreCallback(cont)
        )
    }
}

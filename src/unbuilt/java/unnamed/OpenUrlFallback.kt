/*
 * Without a WebView, opens the url in a custom tab, then calls onClose.
 */
package unnamed

import android.content.Context

suspend fun openUrlFallback(isWebViewAvailable: Boolean, context: Context, url: String, onClose: Function0<Unit>) {
  if (!isWebViewAvailable) {
    ExternalLinkHelper.openInCustomTab(context, url);
    onClose.invoke();
  }
}

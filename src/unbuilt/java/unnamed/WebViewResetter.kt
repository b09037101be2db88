/*
 * Resets the current web view under a 300 ms timeout, doing nothing when none is set.
 */
package unnamed

import com.valdavel.news.article.ui.scroller.ArticleFrameWebView

class WebViewResetter() {
  var webView: ArticleFrameWebView? = null

  suspend fun scheduleReset() {
    // A local copy lets the null check hold for the mutable property.
    val webView = webView
    if (webView != null) {
      runWithTimeout(300L, WebViewResetBlock(webView))
    }
  }

}

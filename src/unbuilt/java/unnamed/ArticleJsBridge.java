/*
 * Receives calls from page JavaScript through @JavascriptInterface methods, which WebView runs off
 * the main thread. Each method checks its arguments and hands the work to the main thread by
 * posting a runnable to mainHandler. The volatile fields density, viewportOffset and baseUrl are
 * read from inside those bridge calls.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.valdavel.news.article.ui.scroller.ArticleFrameWebView;

public final class ArticleJsBridge {
   public final Handler mainHandler = new Handler(Looper.getMainLooper());
   public ArticleListener listener;
   public ArticleCallback primaryCallback;
   public ArticleCallback secondaryCallback;
   public ImageActionHandler imageHandler;
   public volatile float density = 1.0F;
   public volatile FrameInsets viewportOffset;
   public ArticleFrameWebView scroller;
   public boolean pageLoaded;
   public volatile String baseUrl;

   public ArticleJsBridge() {
      this.viewportOffset = new FrameInsets(0.0F, 0.0F);
   }

   /**
    * Everything passes while baseUrl or url is null; otherwise chrome-error pages, baseUrl itself
    * and baseUrl followed by ?, # or / pass. With base "B", "B?q" and "B/p" are allowed but "Bx"
    * is not.
    */
   public final boolean isAllowedUrl(String url) {
      String base = this.baseUrl;
      return base == null
         || url == null
         || PrefixUtils.startsWith(url, "chrome-error://", false)
         || url.equals(base)
         || PrefixUtils.startsWith(url, base + "?", false)
         || PrefixUtils.startsWith(url, base + "#", false)
         || PrefixUtils.startsWith(url, base + "/", false);
   }

   @JavascriptInterface
   public final String frameInsets(String url) {
      // Pages that fail the check get an empty string instead of the encoded insets.
      if (this.isAllowedUrl(url)) {
         return this.viewportOffset.encode();
      } else {
         return "";
      }
   }

   @JavascriptInterface
   public final void onContentBottom(float bottom) {
      // Scales by density and clamps negatives to zero, so 100.4 at density 2.5 gives 251, and any
      // negative result becomes 0.
      int rounded = MathUtils.roundToInt(bottom * this.density);
      int position = rounded < 0 ? 0 : rounded;
      this.mainHandler.post(new IntArgRunnable(this, position, (byte)1));
   }

   @JavascriptInterface
   public final void onImageClick(String imageUrl, String caption) {
      if (imageUrl != null && UrlChecks.isValidUrl(imageUrl)) {
         // A null or blank caption is passed on as null.
         String text = caption == null || StringUtils.isBlank(caption) ? null : caption;
         this.mainHandler.post(new TaskRunnable(this, imageUrl, text, (byte)8));
      }
   }

   @JavascriptInterface
   public final void onImageHold(String imageUrl) {
      if (imageUrl != null && UrlChecks.isValidUrl(imageUrl)) {
         this.mainHandler.post(new StringArgRunnable(this, imageUrl, (byte)20));
      }
   }

   @JavascriptInterface
   public final void onImageLongPress(String imageUrl, float x, float y, float width, float height) {
      if (imageUrl != null && UrlChecks.isValidUrl(imageUrl)) {
         this.mainHandler.post(new ImageLongPressRunnable(this, x, y, imageUrl, width, height));
      }
   }
}

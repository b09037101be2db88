/*
 * Shares an image from a URL and shows a short toast when sharing fails.
 */
package unnamed

import android.content.Context
import android.widget.Toast

suspend fun shareImageTask(context: Context, url: String, shareImageTitle: String, shareImageFailed: String) {
    // The helper is given Dispatchers.IO and reports success as a Boolean.
    val result = ExternalLinkHelper.shareImage(context, url, shareImageTitle, Dispatchers.IO)
    if (!result) {
        // Only a false result shows the failure message. Success shows nothing.
        Toast.makeText(context, shareImageFailed, Toast.LENGTH_SHORT).show()
    }
}

/*
 * Downloads the image at url through Coil's singleton image loader and returns it as a Bitmap. Any
 * non-success result gives null, and any failure other than cancellation is logged and gives null.
 */
package unnamed

import android.graphics.Bitmap
import android.util.Log
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.request.allowHardware
import coil3.toBitmap
import com.valdavel.news.notification.service.MyFirebaseMessagingService
import java.util.concurrent.CancellationException

internal class BitmapFetchContinuation(
  private val service: MyFirebaseMessagingService,
  private val url: String
) {
  suspend fun run(): Bitmap? = try {
    val builder = ImageRequest.Builder(service)
    builder.data(url)
    // Hardware bitmaps are turned off so the returned pixels live in ordinary memory and can be
    // read.
    builder.allowHardware(false)
    val request: ImageRequest = builder.build()

    val imageLoader = SingletonImageLoader.get(service)
    val result = imageLoader.execute(request)
    (result as? SuccessResult)?.let {
      it.image.toBitmap()
    }
  } catch (e: Exception) {
    // Cancellation is rethrown so the calling coroutine still stops instead of being treated as a
    // failed download.
    if (e is CancellationException) {
      throw e
    }

    LogcatLogger.log(null, Log.ERROR, "MyFirebaseMsgService", "Error fetching bitmap: ${e.message}")
    null
  }
}

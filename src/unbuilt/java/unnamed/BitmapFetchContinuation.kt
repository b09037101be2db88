package unnamed

import android.graphics.Bitmap
import com.valdavel.news.notification.service.MyFirebaseMessagingService
import java.util.concurrent.CancellationException

internal class BitmapFetchContinuation(
  private val service: MyFirebaseMessagingService,
  private val url: String
) {
  suspend fun run(): Bitmap? = try {
    val builder = ys3(service)
    builder.c = url
    builder.b().a(ImageOptionKeys.g, false)
    val request: bt3 = builder.a()

    val imageLoader = service.secondaryLazy.value as us3
    val result = imageLoader.c(request)
    (result as? q88)?.let {
      s2a.g0(it.a)
    }
  } catch (e: Exception) {
    // Cancellation propagates. Every other exception is logged and turned into a null return.
    if (e is CancellationException) {
      throw e
    }

    Logger2.E(null, 6, "MyFirebaseMsgService", "Error fetching bitmap: ${e.message}")
    null
  }
}

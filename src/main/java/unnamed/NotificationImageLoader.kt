package unnamed

import android.graphics.Bitmap
import com.valdavel.news.notification.service.MyFirebaseMessagingService

/** Loads a push's picture for its notification; null when it can't be had. */
object NotificationImageLoader {
    suspend fun load(service: MyFirebaseMessagingService, url: String): Bitmap? = BitmapFetchContinuation(service, url).run()
}

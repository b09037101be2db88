package unnamed

import android.content.Context
import android.util.Log
import java.util.concurrent.CancellationException

private class PrepareShareImageTask(val context: Context, val imageUrl: String) {

    suspend fun invoke(): LogAttribute? {
        return try {
            ExternalLinkHelper.prepareSharedImage(context, imageUrl)
        } catch (throwable: Exception) {
            // Cancellation is rethrown so the calling coroutine still stops; only other failures
            // are logged and turned into null.
            if (throwable is CancellationException) {
                throw throwable
            }
            LogcatLogger.log(throwable, Log.ERROR, "ContextUtils", "Error preparing image for sharing")
            null
        }
    }
}

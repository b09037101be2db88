/*
 * Logs the process's graphics memory, converted to megabytes, to Crashlytics as both a custom key
 * and a log line tagged with the caller's label.
 */
package unnamed

import android.os.Debug

@Suppress("ReturnCount")
suspend fun memoryGraphicsLogger(at: String) {
    val memInfo = Debug.MemoryInfo()
    Debug.getMemoryInfo(memInfo)
    // Returns without logging when the stat is missing or is not an integer.
    val graphicsKb = memInfo.getMemoryStat("summary.graphics")?.toIntOrNull() ?: return
    // Integer division rounds down, so 2047 KB is reported as 1 MB.
    val graphicsMb = graphicsKb / 1024
    FirebaseCrashlytics.getInstance().apply {
        this@apply.setCustomKey("mem_graphics_mb", graphicsMb)
        log("[mem] $at graphics=${graphicsMb}MB")
    }
}

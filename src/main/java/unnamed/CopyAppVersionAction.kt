package unnamed

import android.content.ClipData
import android.util.Log
import androidx.compose.ui.platform.ClipboardManager
import java.util.concurrent.CancellationException

private class CopyAppVersionAction(
    private val clipboard: ClipboardManager,
    private val appVersion: String,
) {
    suspend fun copyAppVersion() {
        try {
            val clip = ClipData.newPlainText("App Version", appVersion)
            // A clipboard with no platform clipboard behind it fails here, and the error is logged
            // rather than thrown.
            val clipboardManager = clipboard.nativeClipboard
            clipboardManager.setPrimaryClip(clip)
        } catch (c: CancellationException) {
            throw c
        } catch (other: Exception) {
            LogcatLogger.log(other, Log.WARN, "SettingsScreen", "Failed to copy app version to clipboard")
        }
    }
}

package unnamed

import android.content.ClipData
import java.util.concurrent.CancellationException

private class CopyAppVersionAction(
    private val clipboard: AppClipboard,
    private val appVersion: String,
) {
    suspend fun copyAppVersion() {
        try {
            val clip = ClipData.newPlainText("App Version", appVersion)
            // A clipboard of another type fails this cast, and the error is logged rather than
            // thrown.
            val clipboardManager = (clipboard as AndroidAppClipboard).owner.getClipboardManager()
            clipboardManager.setPrimaryClip(clip)
        } catch (c: CancellationException) {
            throw c
        } catch (other: Exception) {
            Logger2.log(other, 5, "SettingsScreen", "Failed to copy app version to clipboard")
        }
    }
}

/*
 * Syncs the push token through the owner's sync component, ignoring success or skip and logging
 * errors.
 */
package unnamed

import android.util.Log

class PushTokenSync(
    private val viewModel: FlowOwner,
    private val isEnabled: Boolean,
) {
    suspend operator fun invoke() {
        when (val result = viewModel.sync.syncToken(isEnabled)) {
            is PushSyncSucceeded, is PushSyncSkipped -> Unit
            is PushSyncError -> {
                Logger.e(null, Log.ERROR, "SettingsViewModel", "Failed to sync push token: ${result.error}")
            }
            // A null result goes to the error reporter, not the log.
            null -> ErrorReporter.unexpectedResult()
        }
    }
}

package unnamed

/**
 * What sending the push token gave: sent and saved, unchanged (nothing sent), or failed with its error. The
 * callers name the same three results their own ways (the aliases below).
 */
sealed interface TokenSyncResult

object TokenSynced : TokenSyncResult

object TokenSyncUnchanged : TokenSyncResult

data class TokenSyncFailed(val error: SyncError) : TokenSyncResult {
    val reason: SyncError get() = error
}

typealias RegistrationSuccess = TokenSynced
typealias RegistrationSkipped = TokenSyncUnchanged
typealias RegistrationFailure = TokenSyncFailed
typealias SyncSuccess = TokenSynced
typealias SyncSkipped = TokenSyncUnchanged
typealias SyncFailure = TokenSyncFailed
typealias PushSyncSucceeded = TokenSynced
typealias PushSyncSkipped = TokenSyncUnchanged
typealias PushSyncError = TokenSyncFailed

/** Why a call failed. */
data class SyncError(val message: String?)

/** Syncs this install's push token with the app's API. */
interface TokenSyncer {
    suspend fun syncToken(shouldSync: Boolean): TokenSyncResult
}

/*
 * Gets the current Firebase Cloud Messaging token and registers it with a server only when the
 * token or the sync flag differs from the saved pair. syncToken fetches the token and passes it to
 * sendToken, which holds the mutex while it reads the saved values and calls the API. On success
 * it saves both values, so a repeat call with the same values returns unchanged.
 */
package unnamed

import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.tasks.await
import java.util.concurrent.CancellationException

class PushTokenSyncer(
    val store: TokenRemote,
    val service: TokenSettings,
) : TokenSyncer {
    /**
     * Мьютекс, не дающий синхронизировать токен параллельно.
     */
    val mutex = Mutex()

    override suspend fun syncToken(shouldSync: Boolean): TokenSyncResult = try {
        val messaging = synchronized(FirebaseMessaging::class.java) {
            FirebaseMessaging.getInstance()
        }
        val token = messaging.token.await() as String
        sendToken(token, shouldSync)
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine still stops; any other exception becomes a
        // failed result carrying its message.
        throw e
    } catch (e: Exception) {
        TokenSyncFailed(SyncError(e.message))
    }

    /**
     * Сравнивает токен и флаг с сохранёнными; если они изменились, регистрирует токен на сервере
     * и сохраняет новые значения.
     */
    suspend fun sendToken(token: String, shouldSync: Boolean): TokenSyncResult {
        mutex.lock()
        try {
            val savedToken = service.tokenFlow.first()
            val savedEnabled = service.enabledFlow.first()
            if (token == savedToken && shouldSync == savedEnabled) {
                return TokenSyncUnchanged
            }
            // The old token is sent only when it differs: saved "a" and new "b" send "a", while a
            // change to the flag alone sends null.
            val previousToken = if (savedToken == token) null else savedToken
            val result = store.api.registerToken(token, previousToken, shouldSync)
            return when (result) {
                is SearchSuccess -> {
                    service.saveToken(token)
                    service.saveEnabled(shouldSync)
                    TokenSynced
                }
                is SearchFailure -> TokenSyncFailed(result.error)
                else -> throw NoWhenBranchMatchedException()
            }
        } finally {
            mutex.unlock(null)
        }
    }
}

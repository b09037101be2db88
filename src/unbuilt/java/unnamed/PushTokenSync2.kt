package unnamed

import com.google.firebase.messaging.FirebaseMessaging
import java.util.concurrent.CancellationException

class PushTokenSync2(
    val store: TokenRemote,
    val service: TokenSettings,
) : TokenSyncer {
    /**
     * Мьютекс, не дающий синхронизировать токен параллельно.
     */
    val mutex = pf5()

    override suspend fun syncToken(shouldSync: Boolean): TokenSyncResult = try {
        val messaging = synchronized(FirebaseMessaging::class.java) {
            FirebaseMessaging.getInstance(yu2.c())
        }
        val token = v38.e(messaging.d()) as String
        sendToken(token, shouldSync)
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the caller's coroutine stops instead of receiving a failure
        // result.
        throw e
    } catch (e: Exception) {
        TokenSyncFailed(SyncError(e.message))
    }

    /**
     * Сравнивает токен и флаг с сохранёнными; если они изменились, регистрирует токен на сервере
     * и сохраняет новые значения.
     */
    suspend fun sendToken(token: String, shouldSync: Boolean): TokenSyncResult {
        mutex.c()
        try {
            val savedToken = d34.y(service.tokenFlow) as String?
            val savedEnabled = d34.y(service.enabledFlow) as Boolean?
            if (token == savedToken && shouldSync == savedEnabled) {
                return TokenSyncUnchanged
            }
            // The old token is passed only when it differs, so a flag-only change sends null here.
            val previousToken = if (savedToken == token) null else savedToken
            val result = store.api.registerToken(token, previousToken, shouldSync) as SearchResult?
            return when (result) {
                is SearchSuccess -> {
                    // Values are saved only after success, so a failed call is retried on the next
                    // sync.
                    service.saveToken(token)
                    service.saveEnabled(shouldSync)
                    TokenSynced
                }
                is SearchFailure -> TokenSyncFailed(result.error)
                else -> throw as5()
            }
        } finally {
            mutex.h(null)
        }
    }
}

/*
 * Tries to register a push token and its enabled flag through the service's token registrar. On
 * success or skip nothing more happens. On failure it logs the reason and queues a one-time
 * background job carrying the token and flag; the job waits for a network connection and retries
 * with exponential backoff starting at 10 seconds. Jobs go under one unique name with REPLACE, so
 * a newer failure supersedes a job still pending. A process-wide WorkManagerAvailability flag
 * gates the enqueue, and any WorkManager error other than cancellation turns it off for later
 * calls.
 */
package unnamed

import android.util.Log

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf

import com.valdavel.news.notification.service.MyFirebaseMessagingService
import com.valdavel.news.notification.worker.PushTokenRegistrationWorker

import kotlinx.coroutines.CoroutineScope

import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit

class PushTokenRegistrationContinuation(
    private val service: MyFirebaseMessagingService,
    private val token: String,
    private val isEnabled: Boolean,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Only SyncFailure carries a reason and needs follow-up work; the other two outcomes end
        // the call.
        when (val result = service.tokenRegistrar.sendToken(token, isEnabled)) {
            is SyncSuccess, is SyncSkipped -> Unit
            is SyncFailure -> {
                // Fallback: defer to WorkManager
                LogcatLogger.log(
                    null,
                    Log.ERROR,
                    "MyFirebaseMsgService",
                    "Failed to register token $isEnabled (${result.reason}), deferring to WorkManager",
                )
                val context = service.applicationContext
                // Enqueue WorkManager job with exponential backoff
                val request = OneTimeWorkRequestBuilder<PushTokenRegistrationWorker>()
                    .setInputData(workDataOf("fcm_token" to token, "is_enabled" to isEnabled))
                    .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                    .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10_000L, TimeUnit.MILLISECONDS)
                    .build()
                // The request is built before this check, so it is simply dropped when WorkManager
                // is unavailable or already disabled.
                if (WorkManagerAvailability.isAvailable && !WorkManagerAvailability.disabled) {
                    try {
                        WorkManager.getInstance(context)
                            .enqueueUniqueWork("push_token_registration", ExistingWorkPolicy.REPLACE, request)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        // Setting this sends every later failure in this process to the warning
                        // branch instead of calling WorkManager again.
                        WorkManagerAvailability.disabled = true
                        LogcatLogger.log(
                            e,
                            Log.ERROR,
                            "PushTokenRegWorker",
                            "WorkManager call failed, disabling WorkManager for this process",
                        )
                    }
                } else {
                    LogcatLogger.log(null, Log.WARN, "PushTokenRegWorker", "WorkManager is unavailable on this device, skipping")
                }
            }
        }
    }
}

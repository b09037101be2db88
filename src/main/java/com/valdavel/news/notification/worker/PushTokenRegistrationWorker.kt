/*
 * Uploads a push token handed over in the input data through PushTokenSyncer and maps the outcome
 * to a WorkManager result. A missing token fails at once, success or a skipped upload finishes the
 * work, and a failed upload asks for a retry until the attempt limit, then gives up with the
 * failure reason logged.
 */
package com.valdavel.news.notification.worker

import android.content.Context
import android.util.Log

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import unnamed.LogcatLogger
import unnamed.PushTokenSyncer
import unnamed.RegistrationFailure
import unnamed.RegistrationSkipped
import unnamed.RegistrationSuccess

class PushTokenRegistrationWorker(
    context: Context,
    parameters: WorkerParameters,
) : CoroutineWorker(context, parameters), KoinComponent {

    private val registrar: PushTokenSyncer by inject()

    override suspend fun doWork(): Result {
        val token = inputData.getString(KEY_TOKEN)
            ?: return Result.failure()
        // An absent flag counts as notifications enabled.
        val enabled = inputData.getBoolean(KEY_ENABLED, true)

        when (val registration = registrar.sendToken(token, enabled)) {
            is RegistrationSuccess, is RegistrationSkipped ->
                return Result.success()
            is RegistrationFailure -> if (runAttemptCount < MAX_ATTEMPTS - 1) {
                val attempt = runAttemptCount + 1
                LogcatLogger.log(
                    null,
                    Log.WARN,
                    "PushTokenRegWorker",
                    "Push token registration retry $attempt/$MAX_ATTEMPTS failed, will retry",
                )
                return Result.retry()
            } else {
                LogcatLogger.log(
                    null,
                    Log.ERROR,
                    "PushTokenRegWorker",
                    "Push token registration gave up after $MAX_ATTEMPTS attempts (${registration.reason})",
                )
                return Result.failure()
            }
        }
    }

    companion object {
        /**
         * Whoever enqueues this worker must use these same keys.
         */
        const val KEY_TOKEN = "fcm_token"
        const val KEY_ENABLED = "is_enabled"
        private const val MAX_ATTEMPTS = 10
    }

}

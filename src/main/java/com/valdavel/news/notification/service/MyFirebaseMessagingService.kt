/*
 * Turns Firebase push events into token uploads and system notifications. onNewToken reads whether
 * the user allows notifications, then blocks until a coroutine in serviceScope has run
 * PushTokenRegistrationContinuation with the token and that flag. onMessageReceived blocks while
 * loadAndShowNotification builds a high-priority notification from the data map and notification
 * payload, optionally adding a downloaded picture. serviceScope is cancelled in onDestroy, so
 * nothing launched in it survives the service.
 */
package com.valdavel.news.notification.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.RingtoneManager
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.valdavel.news.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout

import org.koin.android.ext.android.inject

import unnamed.LogcatLogger
import unnamed.NotificationImageLoader
import unnamed.PushNotificationHandler
import unnamed.PushTokenRegistrationContinuation
import unnamed.PushTokenSyncer

import java.util.HashMap

import kotlin.time.Duration.Companion.milliseconds

class MyFirebaseMessagingService : FirebaseMessagingService() {

    private val handler: PushNotificationHandler by inject()

    internal val tokenRegistrar: PushTokenSyncer by inject()

    /**
     * SupervisorJob keeps one failed child from cancelling the scope and every later token upload
     * with it.
     */
    private val serviceScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    override fun onNewToken(token: String) {
        // Read once, before launching, so the upload reports the permission state at the moment
        // the token arrived.
        val pushEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled()
        // runBlocking holds this callback until the token upload has finished.
        runBlocking {
            serviceScope.launch {
                // The continuation object is itself a suspend function of the scope and is invoked
                // directly with the launched coroutine's scope.
                PushTokenRegistrationContinuation(this@MyFirebaseMessagingService, token, pushEnabled)(this)
            }.join()
        }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        runBlocking {
            // The data map is copied into a HashMap because loadAndShowNotification takes that
            // type.
            loadAndShowNotification(HashMap(message.data), message.notification)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        serviceScope.cancel()
    }

    suspend fun loadAndShowNotification(
        data: HashMap<String, String>,
        notification: RemoteMessage.Notification?,
    ) {
        // A time-based request code gives each PendingIntent its own identity, so a newer
        // notification does not take over an older one's extras; toInt keeps only the low 32 bits
        // and may go negative.
        val requestCode = System.currentTimeMillis().toInt()
        // Messages carrying the same link share one notification id
        val notificationId = (data["link"] ?: "").hashCode()
        val imageUrl = notification?.imageUrl?.toString()

        val intent = Intent()
        // Targets the activity by class name, so renaming MainActivity breaks taps without a
        // compile error.
        intent.setClassName(packageName, "com.valdavel.news.MainActivity")
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Every data entry is passed on as a string extra for the activity to read.
        for ((key, value) in data) {
            intent.putExtra(key, value)
        }
        val pendingIntent = PendingIntent.getActivity(
            this,
            requestCode,
            intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE,
        )

        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val channelId = getString(R.string.default_notification_channel_id)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setVibrate(longArrayOf(0, 250, 250, 250))
            .setSmallIcon(R.drawable.ic_push)
            .setContentTitle(notification?.title)
            .setContentText(notification?.body)
            .setAutoCancel(true)
            .setSound(soundUri)
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setShowWhen(true)

        if (imageUrl != null) {
            // A timeout or any loading error is logged and the notification is still shown, just
            // without the picture.
            val bitmap = try {
                withTimeout(5000L.milliseconds) {
                    NotificationImageLoader.load(this@MyFirebaseMessagingService, imageUrl)
                }
            } catch (e: Exception) {
                LogcatLogger.log(null, Log.ERROR, "MyFirebaseMsgService", "Image processing error: ${e.message}")
                null
            }
            if (bitmap != null) {
                val bigPictureStyle = NotificationCompat.BigPictureStyle()
                    .bigPicture(bitmap)
                    .bigLargeIcon(null as Bitmap?)
                notificationBuilder.setStyle(bigPictureStyle)
                notificationBuilder.setLargeIcon(bitmap)
            }
        }

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Called on every message; registering an existing channel id again does not reset the
        // user's settings for it, and the id doubles as the visible name.
        notificationManager.createNotificationChannel(
            NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH)
        )
        // Reusing an id replaces the earlier notification instead of adding a new one.
        notificationManager.notify(notificationId, notificationBuilder.build())
    }
}

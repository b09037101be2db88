/*
 * Receives Firebase Cloud Messaging data messages and turns them into news notifications that open
 * SplashActivity, and re-registers the device when FCM issues a new token. Messages tagged with
 * source Insider go to the Insider SDK. Other messages pass through these checks: push enabled, a
 * repeat of the previous title, and the unknown-category filter. buildPushData then maps the data
 * into a PushMessage, and showNotification builds the notification with a BaseNewsItem in its
 * intent. AppSettings.settings is shared state: it is created if absent before any setting is
 * read, and it keeps the hash of the last shown title between messages.
 */
package com.valdavel.news.gcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.View
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.valdavel.news.R
import com.valdavel.news.core.database.table.PushMessage
import com.valdavel.news.core.utilities.tools.MediaUtils
import com.valdavel.news.core.utilities.tools.NewsTypeUtils
import com.valdavel.news.main.SplashActivity
import com.valdavel.news.manager.AccountManager
import com.valdavel.news.manager.PushRegistrar
import com.valdavel.news.model.BaseNewsItem
import com.useinsider.insider.Insider

import java.text.SimpleDateFormat
import java.util.Calendar

import event.NewsTypes.NewsType
import logging.Logger
import data.SettingsStore
import config.AppSettings

class FcmIntentService : FirebaseMessagingService() {
    /**
     * Log tag for this service's debug lines.
     */
    private val tag = FcmIntentService::class.java.simpleName

    /**
     * Replaced on every showNotification call that gets past the member check. It is read only
     * within that same call, when it is put into the intent bundle.
     */
    private var newsItem: BaseNewsItem? = null

    /**
     * Callback handed to TokenRegistrar by onNewToken. It passes the callback's deviceToken as the
     * second argument and PushRegistrar.deviceToken as the last.
     */
    class NewTokenListener : TokenRegistrar.TokenListener {
        override fun onTokenReceived(
            deviceToken: String?,
            lang: String?
        ) {
            val deviceID: String? = AppSettings.settings.deviceIdentify
            Logger.debug("mRegisterListener_onNewToken", "success")
            PushRegistrar.register(
                deviceID!!, deviceToken!!, AppSettings.settings.memberId,
                PushRegistrar.getDeviceInfo(), PushRegistrar.deviceToken
            )
        }
    }

    /**
     * True for any non-null, non-empty string; whitespace counts as text, so " " returns true.
     */
    private fun hasText(text: String?): Boolean {
        return !(text == null || text.isEmpty())
    }

    /**
     * Values read through a string template turn a missing key into the text "null". category3 and
     * attachment fall back to an empty string instead, and bigTitle falls back to null. The
     * category filter in onMessageReceived therefore relies on category3 being empty when absent.
     */
    private fun buildPushData(extras: Map<String, Any>?): PushMessage {
        val messageObject = PushMessage()
        // The trim predicate strips leading and trailing characters up to and including space,
        // control characters as well.
        messageObject.title = "${extras?.get("title")}".trim { it <= ' ' }

        val pid = "${extras?.get("pid")}"
        if (pid.isEmpty()) {
            messageObject.pid = ""
        } else {
            messageObject.pid = pid
        }
        messageObject.releaseDate = ("${extras?.get("release_date")}")
        messageObject.mobileUrl = (toMobileUrl("${extras?.get("url")}"))
        messageObject.shareUrl = ("${extras?.get("url")}")

        messageObject.category3 = (extras?.get("category3")?.toString() ?: "")
        messageObject.categoryCn = ("${extras?.get("category_cn")}")
        messageObject.attachment = (extras?.get("attachment")?.toString() ?: "")
        // Every message built here gets pushType 0.
        messageObject.pushType = 0
        messageObject.anaName = ("${extras?.get("ana_name")}")
        messageObject.anaEgName = ("${extras?.get("ana_eg_name")}")
        messageObject.contentType = ("${extras?.get("content_type")}")
        messageObject.bigTitle = (extras?.get("bigtitle")?.toString())
        return messageObject
    }

    private fun toMobileUrl(url: String): String {
        var result = url
        if (url.contains("news/detail/")) {
            result = url.replace(
                "news/detail/",
                "news/mdetail/"
            )
        } else if (url.contains("valdavel.com.tw/")) {
            val path = url.substring(url.indexOf("valdavel.com.tw/") + 16)
            result = url.replace(path, "news/mdetail/$path")
        }
        Logger.debug("parserShareUrl", "url:$result")
        return result
    }

    private fun showNotification(itemPush: PushMessage): Int {
        // The same value serves as the notification id and the PendingIntent request code. Two
        // pushes with the same title replace one notification, and FLAG_UPDATE_CURRENT gives the
        // shared intent the newer extras.
        val notifyID = itemPush.title.hashCode()
        val bundle = Bundle()
        val newsType = NewsTypeUtils.getNewsType(
            this,
            itemPush.category3
        )
        // For example, a web_view item with anaEgName "sports" gets ga_category
        // "detail_push_notification_sports".
        when (newsType) {
            NewsType.Weather.ordinal -> bundle.putString("ga_category", "detail_push_notification_weather")
            NewsType.web_view.ordinal -> bundle.putString("ga_category", "detail_push_notification_" + itemPush.anaEgName)
            NewsType.ContentMember.ordinal -> bundle.putString("ga_category", "detail_push_notification_member")
            else -> {
                bundle.putString("ga_category", "detail_push_notification_content")
            }
        }
        /* 付費會員限定內容，未登入則不通知。 */
        if (newsType == NewsType.ContentMember.ordinal) {
            val loginInfo = AccountManager.getInstance()
            // Returns -1 and posts nothing. When AccountManager.getInstance() is null, the check is
            // skipped and the notification is shown.
            if (loginInfo != null && !loginInfo.isSignedIn()) return -1
        }

        // Set up the news item opened from the notification.
        newsItem = BaseNewsItem()
        newsItem!!.title = (itemPush.title)
        newsItem!!.categoryLabel = (itemPush.category3)
        newsItem!!.category = (itemPush.categoryCn)
        newsItem!!.newsType = (newsType)
        newsItem!!.id = (itemPush.pid)
        newsItem!!.time = (itemPush.releaseDate)
        newsItem!!.shareUrl = (itemPush.shareUrl)
        newsItem!!.videoType = (NewsTypeUtils.getVideoType(
            this,
            itemPush.category3
        ))
        newsItem!!.setmFaCode(itemPush.anaEgName)
        newsItem!!.setmFaName(itemPush.anaName)
        newsItem!!.setmContentype(itemPush.contentType)
        // The news item travels in the same bundle as ga_category, and the whole bundle becomes
        // the intent's extras.
        bundle.putParcelable("KEY_NEWS_INTENT_PARAMS_KEY", newsItem)

        val intent = Intent(this, SplashActivity::class.java)
        intent.action = Intent.ACTION_VIEW
        // NEW_TASK is required to start an activity from a service context, and CLEAR_TASK clears
        // any existing task of the app.
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK
                or Intent.FLAG_ACTIVITY_FORWARD_RESULT
                or Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
        intent.putExtras(bundle)

        val pendingIntent: PendingIntent
        val sdkInt = Build.VERSION.SDK_INT
        // From Android 12 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is added
        // only there.
        if (sdkInt >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(
                this, notifyID, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            pendingIntent = PendingIntent.getActivity(
                this, notifyID, intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // The builder is created without a channel id; the "news" channel is attached later, on
        // Android 8 and above.
        val builder = NotificationCompat.Builder(this)

        // On N and above the launcher bitmap is the large icon, which the S branch below replaces
        // with the downloaded image.
        if (sdkInt >= Build.VERSION_CODES.N) {
            builder.setLargeIcon(BitmapFactory.decodeResource(resources, R.drawable.ic_launcher))
            builder.setSmallIcon(R.drawable.ic_notification)
        } else {
            builder.setSmallIcon(R.drawable.ic_notification)
        }
        builder.setTicker(itemPush.title)
        // A content title is set only when bigTitle is present. Otherwise the notification carries
        // only the plain title as its text.
        if (!TextUtils.isEmpty(itemPush.bigTitle)) {
            builder.setContentTitle(buildBoldTitle(itemPush.bigTitle))
        }
        builder.setContentText(itemPush.title)
        builder.setAutoCancel(true)
        builder.setContentIntent(pendingIntent)
        // Priority counts below Android 8. From Android 8 the channel's IMPORTANCE_HIGH applies.
        builder.priority = NotificationCompat.PRIORITY_MAX;

        // load image with glide

        try {
            // A missing attachment arrives as empty (see buildPushData), so it takes this
            // branch.
            if (itemPush.attachment == null || itemPush.attachment!!.isEmpty()) {
                val bigStyle = NotificationCompat.BigTextStyle()
                bigStyle.bigText(itemPush.title)
                builder.setStyle(bigStyle)
            } else if (MediaUtils.isCached(itemPush.attachment)) {
                // Nothing extra to show for this attachment.
            } else if (sdkInt >= Build.VERSION_CODES.S) {
                // submit().get() blocks until Glide finishes the load. A failed load throws into
                // the catch below, and the notification is then posted without the image.
                val bitmap = Glide.with(this)
                    .asBitmap()
                    .load(itemPush.attachment)
                    .submit(
                        640,
                        360
                    ).get()
                builder.setLargeIcon(bitmap)
                val bigPictureStyle = NotificationCompat.BigPictureStyle().bigPicture(bitmap)
                    .bigLargeIcon(null as Bitmap?)
                builder.setStyle(bigPictureStyle)
                builder.setSubText("")
            } else {
                val bitmap = Glide.with(this)
                    .asBitmap()
                    .load(itemPush.attachment)
                    .submit(
                        900,
                        600
                    ).get()

                // Below Android 12 two custom views replace the standard layout. The compact view
                // shows the app label, the current time, the title, the image and the logo; the
                // expanded view shows the icon, the label, the title and the image.
                val collapsedView = RemoteViews(packageName, R.layout.layout_notification_images)
                collapsedView.setTextViewText(R.id.tv_notification_name, getString(applicationInfo.labelRes))
                // The time shown is the moment of posting, not the item's releaseDate.
                collapsedView.setTextViewText(
                    R.id.tv_notification_time, SimpleDateFormat("HH:mm")
                        .format(Calendar.getInstance().time)
                )
                collapsedView.setTextViewText(R.id.tv_notification_headline, itemPush.title)
                collapsedView.setImageViewBitmap(R.id.iv_notification_headline, bitmap)
                collapsedView.setViewVisibility(R.id.iv_notification_headline, View.VISIBLE)
                collapsedView.setImageViewResource(R.id.iv_notification_logo, R.drawable.ic_launcher)

                val expandedView = RemoteViews(packageName, R.layout.layout_notification_collapsed)
                expandedView.setImageViewResource(R.id.iv_notification_icon, R.drawable.ic_launcher)
                expandedView.setTextViewText(R.id.tv_notification_name, getString(applicationInfo.labelRes))
                expandedView.setTextViewText(R.id.tv_notification_headline, itemPush.title)
                expandedView.setImageViewBitmap(R.id.iv_notification_headline, bitmap)

                builder.setCustomBigContentView(expandedView)
                builder.setCustomContentView(collapsedView)
            }
        } catch (e: Exception) {
            // Any failure while loading or styling the image is swallowed. The builder keeps
            // whatever was already set, and the notification is still posted.
            e.printStackTrace()
        }


        builder.setSound(defaultSoundUri)
        builder.color = resources.getColor(R.color.colorPrimary)


        try {
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Creating an existing channel again leaves the user's settings for it unchanged, so
            // doing this on each push is harmless.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val priority = NotificationManager.IMPORTANCE_HIGH
                val channel = NotificationChannel(
                    "news",
                    "news", priority
                )
                builder.setChannelId("news")
                notificationManager.createNotificationChannel(channel)
            }
            // On success the title-based id is returned; -1 means either the member check stopped
            // the notification or posting failed.
            notificationManager.notify(notifyID, builder.build())
            Logger.debug(tag, "notification_id:$notifyID")
            return notifyID
        } catch (error: Exception) {
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.log(
                """
                Notification error: 
                ${error.message}
                """.trimIndent()
            )
            return -1
        }
    }

    /**
     * The span covers the whole string, for example 0 to 8 for "Breaking". The caller passes only
     * a non-empty bigTitle, so the !! below holds there.
     */
    private fun buildBoldTitle(title: String?): SpannableString {
        val boldString = SpannableString(title)
        val boldSpan = StyleSpan(Typeface.BOLD)
        boldString.setSpan(
            boldSpan, 0, title!!.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return boldString
    }


    override fun onMessageReceived(message: RemoteMessage) {
        Logger.debug(tag, "onHandleIntent")
        val extras: Map<String, String>
        // Insider messages are handed off entirely; none of the settings checks below apply to
        // them.
        if (message.data.containsKey("source") && message.data["source"] == "Insider") {
            Insider.Instance.handleFCMNotification(applicationContext, message)
            return
        }
        extras = message.data
        try {
            // The settings store is created on demand, because the checks below read it first.
            if (AppSettings.settings == null) {
                AppSettings.settings = SettingsStore(applicationContext)
            }
            // 如果沒開放通知，忽略。
            if (!AppSettings.settings.isPushEnabled()!!) return

            // 如果沒有Extras，無法取得文章。
            if (!extras.isEmpty()) {
                Logger.error(tag, extras.toString())
                val title = "${extras.get("title")}"
                // Only the last title's hash is kept. Titles A, A drop the second message, while
                // A, B, A shows all three. The hash is saved before the category filter runs, so a
                // filtered message still counts as the last one.
                val lastHash = AppSettings.settings.lastPushHash
                // 同一則新聞，忽略。
                if (lastHash == title.hashCode()) return
                AppSettings.settings.lastPushHash = title.hashCode()

                val messageObject = buildPushData(extras)

                // 如果有開放過濾未知新聞，就忽略未知的推播新聞。
                val isFilterEnabled = AppSettings.settings.isFilterEnabled
                val hasCategory = hasText(messageObject.category3)
                // When filtering is on, a message with no category3 is dropped.
                if (isFilterEnabled && !hasCategory) {
                    return
                }

                showNotification(messageObject)
            }
        } catch (error: Exception) {
            // In the error path, keys missing from extras format as "null" in the Crashlytics log
            // line.
            Logger.error("onHandleIntent extras", extras.toString())
            Logger.error("onHandleIntent extras", error.message)

            val title = extras["title"]
            val pid = extras["pid"]
            val url = extras["url"]
            val attachment = extras["attachment"]
            val finalError = String.format("title:%s, pid:%s, url:%s, attachment:%s", title, pid, url, attachment)

            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.log("Push error:" + finalError + " Extras:" + extras + " Catch:" + error.message)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The token argument is only logged here; registration goes through TokenRegistrar and
        // NewTokenListener.
        Logger.error(FcmIntentService::class.java.simpleName, "onNewToken: $token")
        // On success, the listener forwards the device ID and token to PushRegistrar. Either value
        // being null throws in onTokenReceived.
        val listener: TokenRegistrar.TokenListener = NewTokenListener()
        val registrar = TokenRegistrar()
        registrar.setTokenListener(listener)
        registrar.fetchToken()
    }
}

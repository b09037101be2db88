/*
 * Brings up the news menu repository, the Facebook SDK and Mobile Ads on an IO coroutine at app
 * startup. create only launches the work. initSdks runs the steps in order: first the repository
 * with any saved push value, then Facebook, then ads. The ads mute and request settings are
 * applied in the ads initialization callback.
 */
package com.valdavel.news.app.startup

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import repository.NewsMenuRepository
import config.AppSettings

class SdkInitializer : Initializer<Any> {
    override fun create(context: Context) {
        CoroutineScope(Dispatchers.IO).launch {
            val app = context.applicationContext as Application
            initSdks(app)
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

    fun initSdks(context: Application) {
        NewsMenuRepository.Companion.also { repo ->
            repo.getInstance(context)
            // The push value is forwarded only when AppSettings returns non-null; otherwise
            // setPush is skipped.
            val push = AppSettings.getPush()
            if (push != null) {
                repo.getInstance(context).setPush(push)
            }
        }
        FacebookSdk.sdkInitialize(context)
        AppEventsLogger.activateApp(context)
        MobileAds.initialize(
            context
        ) { status: InitializationStatus ->
            MobileAds.setAppMuted(true)

            // Rebuilds the current request configuration unchanged and sets it back.
            val requestConfiguration =
                MobileAds.getRequestConfiguration()
                    .toBuilder()
                    .build()

            MobileAds.setRequestConfiguration(requestConfiguration)
        }
    }
}

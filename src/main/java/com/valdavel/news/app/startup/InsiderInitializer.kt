/*
 * Registers the Insider SDK at app startup. The shared Insider instance is returned at once, while
 * its init and splash screen setup are queued on the main thread.
 */
package com.valdavel.news.app.startup

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import com.valdavel.news.main.SplashActivity
import com.useinsider.insider.Insider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InsiderInitializer : Initializer<Insider> {
    override fun create(context: Context): Insider {
        // init takes an Application, so the application context is cast to one.
        val application = context.applicationContext as Application
        CoroutineScope(Dispatchers.Main).launch {
            Insider.Instance.init(application, "YOUR_INSIDER_PARTNER_NAME")
            Insider.Instance.setSplashActivity(SplashActivity::class.java)
        }
        // The instance is returned before the launched init has run.
        return Insider.Instance
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}

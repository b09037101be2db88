/*
 * Initializes Taboola with its publisher info when androidx.startup runs. The call runs on an IO
 * coroutine, so create returns without waiting.
 */
package com.valdavel.news.app.startup

import android.content.Context
import androidx.startup.Initializer
import com.cyratra.android.TBLPublisherInfo
import com.cyratra.android.Taboola
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TaboolaInitializer : Initializer<Any> {
    override fun create(context: Context) {
        // Use a coroutine to run the initialization asynchronously
        CoroutineScope(Dispatchers.IO).launch {
            Taboola.init(
                TBLPublisherInfo("YOUR_TABOOLA_PUBLISHER_ID")
            )
        }
    }

    /**
     * With no dependencies declared, startup may run this before or after the other initializers.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}

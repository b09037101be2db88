/*
 * Starts account setup when androidx.startup runs this initializer. The work is handed to a
 * background IO coroutine, so app startup does not wait for it.
 */
package com.valdavel.news.app.startup

import android.content.Context
import androidx.startup.Initializer
import com.valdavel.news.manager.AccountManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CognitoInitializer : Initializer<Any> {
    override fun create(context: Context) {
        // Use a coroutine to run the initialization asynchronously
        CoroutineScope(Dispatchers.IO).launch {
            // create returns before this finishes, so account state may not be ready right after
            // startup.
            AccountManager.initialize(context)
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}

package repository

import android.content.Context

/**
 * The news menu and its push setting, kept in SharedPreferences; one for the process.
 */
class NewsMenuRepository private constructor(context: Context) {
    private val prefs = context.getSharedPreferences("news_menu", Context.MODE_PRIVATE)

    fun setPush(push: Boolean) {
        prefs.edit().putBoolean("push", push).apply()
    }

    companion object {
        @Volatile
        private var instance: NewsMenuRepository? = null

        fun getInstance(context: Context): NewsMenuRepository =
            instance ?: synchronized(this) {
                instance ?: NewsMenuRepository(context.applicationContext).also { instance = it }
            }
    }
}

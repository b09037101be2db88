package repository

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valdavel.news.model.NewsMenu
import config.AppSettings

/**
 * The news menu and its push setting, kept in SharedPreferences; one for the process. The menu categories live in
 * AppSettings.categories, in menu order (the user's, once reorder kept one); the settings cache them as JSON
 * (getCachedCategories) for the next start.
 */
class NewsMenuRepository private constructor(context: Context) {
    private val prefs = context.getSharedPreferences("news_menu", Context.MODE_PRIVATE)
    private val gson = Gson()
    @Volatile
    private var updated = false

    fun setPush(push: Boolean) {
        prefs.edit().putBoolean("push", push).apply()
    }

    /** The menu categories now in memory. */
    fun getMenus(): List<NewsMenu> = AppSettings.categories

    /** The category at a position of the menu. */
    fun getMenu(position: Int): NewsMenu = AppSettings.categories[position]

    /** Whether the last update brought menus that differ from the ones before it. */
    fun hasUpdate(): Boolean = updated

    /**
     * Puts cached categories (a JSON array of NewsMenu, as update caches them) in memory. JSON that does not parse
     * throws and leaves the menus as they were.
     */
    fun restore(categories: String) {
        val menus: List<NewsMenu>? = gson.fromJson(categories, object : TypeToken<List<NewsMenu>>() {}.type)
        replace(menus.orEmpty())
    }

    /**
     * Takes the menus the API sent, in the order reorder kept: they replace the menus in memory and in the cache.
     */
    @Synchronized
    fun update(menus: List<NewsMenu>) {
        val ordered = inKeptOrder(menus)
        val json = gson.toJson(ordered)
        updated = json != gson.toJson(AppSettings.categories)
        replace(ordered)
        AppSettings.settings.setCachedCategories(json)
    }

    /**
     * Keeps menus (the menu's categories in the order the user put them) as the menu's order: in memory, in the cache
     * and for the menus later updates bring.
     */
    @Synchronized
    fun reorder(menus: List<NewsMenu>) {
        AppSettings.settings.setMenuOrder(gson.toJson(menus.map { it.newsCategoryName }))
        replace(menus)
        AppSettings.settings.setCachedCategories(gson.toJson(menus))
    }

    /** menus with the categories reorder kept first, in its order; the others follow as they came. */
    private fun inKeptOrder(menus: List<NewsMenu>): List<NewsMenu> {
        val kept = AppSettings.settings.getMenuOrder() ?: return menus
        val order: List<String> = gson.fromJson(kept, object : TypeToken<List<String>>() {}.type)
        return menus.sortedBy { order.indexOf(it.newsCategoryName).let { at -> if (at < 0) order.size else at } }
    }

    @Synchronized
    private fun replace(menus: List<NewsMenu>) {
        AppSettings.categories.clear()
        AppSettings.categories.addAll(menus)
    }

    companion object {
        @Volatile
        private var instance: NewsMenuRepository? = null

        @JvmStatic
        fun getInstance(context: Context): NewsMenuRepository =
            instance ?: synchronized(this) {
                instance ?: NewsMenuRepository(context.applicationContext).also { instance = it }
            }
    }
}

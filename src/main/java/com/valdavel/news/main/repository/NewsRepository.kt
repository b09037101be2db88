package com.valdavel.news.main.repository

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.valdavel.news.core.network.client.NetworkClient
import com.valdavel.news.model.BaseNewsItem
import com.valdavel.news.model.SplashItem
import com.valdavel.news.model.VersionItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import results.Resource
import util.AppVersionReader

/**
 * The news API calls of the splash: the app's version info, the splash picture, and the article a deep link points
 * at. Each flow runs its call on the IO dispatcher and emits one Resource.
 */
class NewsRepository(private val client: NetworkClient, private val context: Context) {
    private val gson = Gson()

    fun getVersionInfo(): Flow<Resource<VersionItem>> = request {
        gson.fromJson(client.get("api/v1/version", mapOf("os" to "android", "version" to AppVersionReader(context).versionName)), VersionItem::class.java)
    }

    fun getSplash(): Flow<Resource<SplashItem>> = request {
        gson.fromJson(client.get("api/v1/splash", mapOf("os" to "android")), SplashItem::class.java)
    }

    /**
     * The article at a deep link's path (e.g. "/news/politics/1001"), as the item TVBSActivity opens; its news type
     * follows its type string as BaseNewsItem.checkNewsType reads it.
     */
    fun getDeepLink(path: String?): Flow<Resource<BaseNewsItem>> = request {
        val json = gson.fromJson(client.get("api/v1/deeplink", mapOf("path" to path)), JsonObject::class.java)
        fun text(name: String) = json.get(name)?.takeIf { !it.isJsonNull }?.asString
        BaseNewsItem().apply {
            id = text("id")
            title = text("title")
            time = text("time")
            category = text("category")
            categoryLabel = text("category_label")
            shareUrl = text("share_url")
            checkNewsType(text("type"))
        }
    }

    private fun <T> request(call: () -> T): Flow<Resource<T>> = flow {
        emit(
            try {
                Resource.Success(call())
            } catch (e: NetworkClient.HttpError) {
                Resource.Error(e.code, e.message)
            } catch (e: Exception) {
                Resource.Failure(e)
            }
        )
    }.flowOn(Dispatchers.IO)
}

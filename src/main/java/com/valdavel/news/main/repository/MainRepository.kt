package com.valdavel.news.main.repository

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.valdavel.news.model.NewsItem
import com.valdavel.news.model.NewsMenu
import io.ktor.client.HttpClient
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import results.Resource

/**
 * The news API calls of the main screen: the news menu and the news lists of its categories. Each flow runs its call
 * on the IO dispatcher and emits one Resource.
 */
class MainRepository(private val client: HttpClient, private val context: Context) {
    private val gson = Gson()

    /** The news menu's categories, in menu order. */
    fun getMenus(): Flow<Resource<List<NewsMenu>>> = request {
        gson.fromJson<List<NewsMenu>>(client.get("api/v1/menu") { parameter("os", "android") }.bodyAsText(),
            object : TypeToken<List<NewsMenu>>() {}.type)
    }

    /**
     * One page (from 1) of a category's news (by its news_category_name), PAGE_SIZE items newest first, each parsed
     * into its display fields; hasMore while the API has pages after it.
     */
    fun getNewsList(category: String, page: Int): Flow<Resource<NewsPage>> = request {
        val json = gson.fromJson(client.get("api/v1/news/list") {
            parameter("category", category)
            parameter("page", page)
            parameter("limit", PAGE_SIZE)
        }.bodyAsText(), JsonObject::class.java)
        val items = gson.fromJson<List<NewsItem>>(json.getAsJsonArray("data"), object : TypeToken<List<NewsItem>>() {}.type)
        items.forEach { it.parser(it) }
        NewsPage(page, items, page < json.get("total_pages").asInt)
    }

    class NewsPage(val page: Int, val items: List<NewsItem>, val hasMore: Boolean)

    private fun <T> request(call: suspend () -> T): Flow<Resource<T>> = flow {
        emit(
            try {
                Resource.Success(call())
            } catch (e: ResponseException) {
                Resource.Error(e.response.status.value, e.message)
            } catch (e: Exception) {
                Resource.Failure(e)
            }
        )
    }.flowOn(Dispatchers.IO)

    companion object {
        const val PAGE_SIZE = 10
    }
}

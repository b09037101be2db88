package com.valdavel.news.core.network.client

import config.AppSettings
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import java.util.concurrent.TimeUnit

/**
 * Plain asynchronous OkHttp calls to a full URL; the callback runs on OkHttp's thread. A URL that starts with a domain
 * listed in AppSettings.serverUrls goes to that domain's base URL instead.
 */
object HttpHelper {
    /** The app's one OkHttp client (NetworkClient shares it). */
    internal val http = OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).build()

    @JvmStatic
    fun get(url: String, callback: Callback) {
        http.newCall(Request.Builder().url(resolve(url)).build()).enqueue(callback)
    }

    @JvmStatic
    fun post(url: String, body: RequestBody, callback: Callback) {
        http.newCall(Request.Builder().url(resolve(url)).post(body).build()).enqueue(callback)
    }

    private fun resolve(url: String): String {
        for ((domain, base) in AppSettings.serverUrls) {
            if (url.startsWith(domain)) return base + url.substring(domain.length)
        }
        return url
    }
}

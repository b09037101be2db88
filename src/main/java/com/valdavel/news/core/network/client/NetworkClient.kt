package com.valdavel.news.core.network.client

import config.AppSettings
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

/**
 * HTTP client for one of the app's servers, named by its configured domain (R.string.api_domain, news_domain). Each
 * request goes to the base URL that AppSettings.serverUrls gives for that domain, or to the domain itself.
 */
class NetworkClient private constructor(private val domain: String, private val http: OkHttpClient) {

    fun baseUrl(): String = AppSettings.serverUrls[domain] ?: domain

    /**
     * GETs path, relative to the base URL, with the query parameters that are not null, and returns the body of a 2xx
     * answer. Another status throws HttpError; a failed connection throws IOException.
     */
    fun get(path: String, query: Map<String, String?> = emptyMap()): String {
        val url = baseUrl().toHttpUrl().newBuilder(path)!!
        query.forEach { (name, value) -> if (value != null) url.addQueryParameter(name, value) }
        http.newCall(Request.Builder().url(url.build()).build()).execute().use { response ->
            val body = response.body?.string().orEmpty()
            if (!response.isSuccessful) throw HttpError(response.code, body)
            return body
        }
    }

    class HttpError(val code: Int, body: String) : IOException("HTTP $code: $body")

    companion object {
        @JvmStatic
        fun createClient(domain: String): NetworkClient = NetworkClient(domain, HttpHelper.http)
    }
}

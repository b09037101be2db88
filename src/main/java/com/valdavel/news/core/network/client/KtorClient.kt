package com.valdavel.news.core.network.client

import config.AppSettings
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.defaultRequest

/**
 * The ktor client of one of the app's servers, named by its configured domain (R.string.api_domain): requests with a
 * relative path go to the base URL that AppSettings.serverUrls gives for that domain when they are sent, or to the
 * domain itself. A status outside 2xx throws (ResponseException).
 */
class KtorClient {
    companion object {
        fun create(baseUrl: String): HttpClient = HttpClient(OkHttp) {
            expectSuccess = true
            install(HttpTimeout) {
                connectTimeoutMillis = 10_000
                requestTimeoutMillis = 10_000
            }
            defaultRequest { url(AppSettings.serverUrls[baseUrl] ?: baseUrl) }
        }
    }
}

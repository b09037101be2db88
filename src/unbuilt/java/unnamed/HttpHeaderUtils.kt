/*
 * Removes hop-by-hop HTTP headers from responses being cached and from header merges, and rebuilds
 * a client response from a cached one. extractConnectionHeaderNames supplies the names to drop: a
 * fixed list plus extra names taken from a Connection header. The other methods match keys against
 * that list case-insensitively through containsIgnoreCase.
 */
package unnamed

object HttpHeaderUtils {
    /**
     * These names are dropped whatever the Connection header says.
     */
    val hopByHopHeaders: List<String> =
        StringUtils
            .listOf(
                "Connection",
                "TE",
                "Transfer-Encoding",
                "Upgrade",
                "Content-Range",
                "Keep-Alive",
                "Proxy-Connection",
            ) +
            StringUtils.listOf("Proxy-Authenticate", "Proxy-Authentication-Info", "Proxy-Authorization")

    /**
     * Tokens are compared after lowercasing, so "Close" is ignored as well.
     */
    val ignoredConnectionTokens: List<String> =
        StringUtils.listOf("close", "keep-alive", "upgrade")

    fun containsIgnoreCase(
        name: String,
        headerNames: List<String>,
    ): Boolean = headerNames.any { it.equals(name, ignoreCase = true) }

    fun proceedRequest(
        call: CachedResponse,
        builder: ApiService,
        method: ClientRequest,
        callContext: ResponseContext,
    ): ClientResponse {
        // Pairs the cached entry with the current call context, and its stored body bytes build
        // the returned response.
        val proxyCall = CachedClientResponse(call, callContext)
        return SavedCall(builder, method, proxyCall, call.body).response
    }

    /**
     * Copies [headers] and replaces every header of [headersToRemove] that is not
     * hop-by-hop (nor Content-Length) with its new values.
     */
    fun stripHopByHopHeaders(
        headers: BuiltHeaders,
        headersToRemove: MessageHeaders,
    ): BuiltHeaders {
        val builder = HeaderMapBuilder(5)
        builder.appendAll(headers)

        val connectionHeaderNames = extractConnectionHeaderNames(headersToRemove)
        // Content-Length and all hop-by-hop names keep their values from headers.
        val keysToRemove = listOf("Content-Length") + connectionHeaderNames

        for ((key, values) in headersToRemove.entries()) {
            if (!containsIgnoreCase(key, keysToRemove)) {
                // Old values are removed first so the new ones replace them: Cache-Control
                // no-cache merged with max-age=60 leaves only max-age=60.
                builder.remove(key)
                builder.appendAll(key, values)
            }
        }

        return builder.build()
    }

    fun extractConnectionHeaderNames(headers: MessageHeaders): List<String> {
        val connectionHeaderValue = headers.get("Connection")
        val dynamicHopByHopHeaders: Set<String> =
            if (connectionHeaderValue == null) {
                emptySet()
            } else {
                // "Keep-Alive, X-Trace, " gives {X-Trace}, because the blank piece is filtered out
                // and keep-alive is ignored.
                connectionHeaderValue
                    .split(',')
                    .map { it.trim() }
                    .filter { it.isNotEmpty() }
                    .filterNot { it.lowercase() in ignoredConnectionTokens }
                    .toSet()
            }

        return if (dynamicHopByHopHeaders.isEmpty()) {
            hopByHopHeaders
        } else {
            // Names can repeat, for example TE when the header lists it, but the checks here only
            // test membership.
            hopByHopHeaders + dynamicHopByHopHeaders
        }
    }

    /**
     * Reads the whole response body and stores the response, without its hop-by-hop headers.
     */
    suspend fun fetchAndBuildResponse(
        storage: CacheStorage,
        response: ClientResponse,
        map: Map<String, List<String>?>,
    ): CachedResponse {
        val url = response.call.request.url

        // Reads the full body into memory before the entry is built.
        val packet = SharedHelpers.readRemaining(response.content)
        val body = PacketReading.readBytes(packet, packet.size.toInt())

        val responseHeaders = response.headers
        val connectionHeaderNames = extractConnectionHeaderNames(responseHeaders)
        val builder = HeaderMapBuilder(5)
        // Only end-to-end headers are copied into the stored entry.
        for ((key, values) in responseHeaders.entries()) {
            if (!containsIgnoreCase(key, connectionHeaderNames)) {
                builder.appendAll(key, values)
            }
        }

        val cached =
            CachedResponse(
                response.call.request.url,
                response.status,
                response.requestTime,
                response.responseTime,
                response.version,
                CacheExpiry.expiresAt(response, false),
                builder.build(),
                map,
                body,
            )
        // The entry is keyed by the request URL, and the same entry is returned.
        storage.store(url, cached)
        return cached
    }
}

/*
 * Decides whether a cached response can answer a bodiless GET over http or https. With no cache
 * entry it steps in only when the request asks for only-if-cached, and then replies with an empty
 * 504. Otherwise it combines the Cache-Control values of the request and of the cached response
 * into a ShouldNotValidate, ShouldWarn or ShouldValidate verdict. The first two finish the
 * pipeline and hand it a call built from cached data; the last adds conditional headers and lets
 * the request continue.
 */
package unnamed

internal class CacheInterceptorContinuation(
    private val plugin: CachePlugin,
    private val scope: HttpClient
) {

    suspend fun intercept(context: PipelineContext<Any, HttpRequestBuilder>, subject: Any) {
        // Requests with a body pass through untouched, and so do non-GET methods and schemes other
        // than http and https below.
        if (subject !is OutgoingContent.NoContent) return

        val request = context.context
        if (request.method != HttpMethod.Get) return
        if (request.url.protocol.name !in setOf("http", "https")) return

        val cached = plugin.loadCache(request, subject)
        if (cached == null) {
            if (CacheLog.isTraceEnabled) {
                CacheLog.trace("No cached response for ${request.url} found")
            }

            val header = request.headers[HttpHeaders.CacheControl]
            val cacheControl = HttpHeaderUtils.parseCacheControl(header)

            if (CacheControlDirective.OnlyIfCached in cacheControl) {
                if (CacheLog.isTraceEnabled) {
                    CacheLog.trace("No cache found and \"only-if-cached\" set for ${request.url}")
                }

                // Answer with an empty 504 instead of going to the network
                context.finish()
                val requestData = request.build()
                val response = HttpResponseData(
                    StatusCode.GatewayTimeout,
                    GMTDate(null),
                    Headers.Empty,
                    HttpProtocolVersion.HTTP_1_1,
                    ByteReadChannel(ByteArray(0)),
                    requestData.executionContext
                )
                // The synthetic 504 call becomes the new subject after the pipeline is finished.
                context.proceedWith(HttpClientCall(scope, requestData, response))
            }

            // Without only-if-cached the request is left unchanged and goes on as usual.
            return
        }

        val headers = cached.headers
        val url = request.url

        // Several Cache-Control headers are joined with commas so they parse as one directive
        // list; an absent header gives null.
        val cacheControlHeader = headers.getAll(HttpHeaders.CacheControl)?.joinToString(",")
        val cacheControl = HttpHeaderUtils.parseCacheControl(cacheControlHeader)

        val requestCacheControlHeader = request.headers.getAll(HttpHeaders.CacheControl)?.joinToString(",")
        val requestCacheControl = HttpHeaderUtils.parseCacheControl(requestCacheControlHeader)

        // The branches are checked in order: request no-cache, request max-age, response no-cache,
        // then freshness from the stored expiry.
        val validationResult = when {
            CacheControlDirective.NoCache in requestCacheControl -> {
                if (CacheLog.isTraceEnabled) {
                    CacheLog.trace("\"no-cache\" is set for $url, should validate cached response")
                }
                ValidationResult.ShouldValidate
            }
            // max-age=0 gives 0 and max-age=abc falls back to 0, and both force validation;
            // max-age=60 gives 60 and falls through; with no max-age the chain yields null, which
            // is not 0, so this branch is skipped.
            requestCacheControl.firstOrNull { it.value.startsWith("max-age=") }
                ?.value?.split("=")?.get(1)?.let { it.toIntOrNull() ?: 0 } == 0 -> {
                if (CacheLog.isTraceEnabled) {
                    CacheLog.trace("\"max-age\" is not set for $url, should validate cached response")
                }
                ValidationResult.ShouldValidate
            }
            CacheControlDirective.NoCache in cacheControl -> {
                if (CacheLog.isTraceEnabled) {
                    CacheLog.trace("\"no-cache\" is set for $url, should validate cached response")
                }
                ValidationResult.ShouldValidate
            }
            else -> {
                // This is positive while the entry is fresh: expires.timestamp 105000 with the
                // clock at 100000 gives 5000, so the cached copy is served as is.
                val staleAgeMillis = cached.expires.timestamp - System.currentTimeMillis()
                when {
                    staleAgeMillis > 0 -> {
                        if (CacheLog.isTraceEnabled) {
                            CacheLog.trace("Cached response is valid for $url, should not validate")
                        }
                        ValidationResult.ShouldNotValidate
                    }
                    // This is checked before max-stale, so must-revalidate overrides any staleness
                    // the request allows.
                    CacheControlDirective.MustRevalidate in cacheControl -> {
                        if (CacheLog.isTraceEnabled) {
                            CacheLog.trace("\"must-revalidate\" is set for $url, should validate cached response")
                        }
                        ValidationResult.ShouldValidate
                    }
                    // max-stale from the request, in seconds
                    staleAgeMillis + 1000L * (requestCacheControl.firstOrNull { it.value.startsWith("max-stale=") }
                        ?.value?.substring(10)?.toIntOrNull() ?: 0) > 0 -> {
                        // Example: 3000 ms past expiry with max-stale=5 gives -3000 + 5000 = 2000
                        // > 0. substring(10) strips the max-stale= prefix, and a missing or
                        // non-numeric value counts as 0.
                        if (CacheLog.isTraceEnabled) {
                            CacheLog.trace("Cached response is stale for $url but less than max-stale, should warn")
                        }
                        ValidationResult.ShouldWarn
                    }
                    else -> {
                        if (CacheLog.isTraceEnabled) {
                            CacheLog.trace(
                                "Cached response is stale for $url, should validate cached response"
                            )
                        }
                        ValidationResult.ShouldValidate
                    }
                }
            }
        }

        when (validationResult) {
            ValidationResult.ShouldNotValidate -> {
                // This rebuilds a call from the stored entry for the built request; the
                // HttpResponseFromCache event is raised before the call is handed to the pipeline.
                val call = cached.createResponse(scope, RequestForCache(request.build()), request.executionContext).call

                context.finish()
                scope.monitor.raise(CachePlugin.HttpResponseFromCache, call.response)
                context.proceedWith(call)
            }

            ValidationResult.ShouldWarn -> {
                val requestData = request.build()
                val warningHeaders = Headers.build {
                    appendAll(headers)
                    // The stale entry is served with its cached status, request time, version and
                    // body, plus all stored headers and an added Warning of 110.
                    append(HttpHeaders.Warning, "110")
                }
                val response = HttpResponseData(
                    cached.statusCode,
                    cached.requestTime,
                    warningHeaders,
                    cached.version,
                    ByteReadChannel(cached.body),
                    request.executionContext
                )
                val call = HttpClientCall(scope, requestData, response)

                context.finish()
                scope.monitor.raise(CachePlugin.HttpResponseFromCache, call.response)
                context.proceedWith(call)
            }

            else -> {
                // For ShouldValidate, the stored ETag and Last-Modified, when present, become
                // If-None-Match and If-Modified-Since on the outgoing request, which then
                // continues.
                cached.headers[HttpHeaders.ETag]?.let {
                    if (CacheLog.isTraceEnabled) {
                        CacheLog.trace("Adding If-None-Match=$it for ${request.url}")
                    }
                    request.headers.append(HttpHeaders.IfNoneMatch, it)
                }

                cached.headers[HttpHeaders.LastModified]?.let {
                    if (CacheLog.isTraceEnabled) {
                        CacheLog.trace("Adding If-Modified-Since=$it for ${request.url}")
                    }
                    request.headers.append(HttpHeaders.IfModifiedSince, it)
                }
            }
        }
    }
}

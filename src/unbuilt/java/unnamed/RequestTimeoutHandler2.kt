/*
 * Waits the given milliseconds, logs the URL, then cancels the execution job with a
 * RequestTimeoutException built from the request.
 */
package unnamed

internal suspend inline fun handleRequestTimeout(
    requestTimeout: Long?,
    request: HttpRequestBuilder,
    executionContext: Job,
) {
    delay(durationOf(requestTimeout, DurationUnit.MILLISECONDS))
    val cause = RequestTimeoutException(request)
    logger.trace { "Request timeout: ${request.url}" }
    executionContext.cancel(cause.message!!, cause)
}

/*
 * Wraps context and the client's config in a RequestSender, then returns handler's result for
 * request.
 */
package unnamed

suspend fun ClientHandlerCoroutine(
    context: ClientRequest,
    request: HttpRequestBuilder,
    handler: suspend (RequestSender, HttpRequestBuilder) -> Any?,
    client: ApiService
): Any? {
    val requestSender = RequestSender(context, client.config)
    return handler.invoke(requestSender, request)
}

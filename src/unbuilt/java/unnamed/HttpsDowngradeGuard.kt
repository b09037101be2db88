package unnamed

/**
 * Sends the request and, unless method checking is on and the request method is not listed,
 * hands the result to [RedirectUtils.check].
 */
private class HttpsDowngradeGuard(
    private val checkHttpMethod: Boolean,
    private val allowHttpsDowngrade: Boolean,
    private val thisCreateClientPlugin: PluginBuilder<Config>
) {
    suspend operator fun invoke(context: SubscriberInvocation, request: Subscription): HttpResponse {
        val call = context.sender.execute(request)
        // With method checking off, every response goes to RedirectUtils.check regardless of
        // method.
        if (checkHttpMethod && call.request.method !in RedirectUtils.methods) {
            return call
        }
        // allowHttpsDowngrade is passed through unchanged to the redirect check.
        return RedirectUtils.check(context, request, call, allowHttpsDowngrade, thisCreateClientPlugin.api)
    }
}

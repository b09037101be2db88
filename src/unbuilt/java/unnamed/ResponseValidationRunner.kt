/*
 * Executes the request, runs the configured validators on its response, and returns the original
 * call.
 */
package unnamed

private class ResponseValidationRunner(
    private val responseValidators: List<suspend (HttpCall) -> Unit>,
) {
    suspend operator fun invoke(
        context: SubscriberInvocation,
        request: Subscription,
    ): HttpResponse {
        val originalCall = context.sender.execute(request)
        // The call is returned only after validation returns, and any exception thrown there
        // reaches the caller instead.
        ResponseValidator.validate(responseValidators, originalCall.response)
        return originalCall
    }
}

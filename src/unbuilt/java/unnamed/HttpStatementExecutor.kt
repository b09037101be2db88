/*
 * Runs one request and hands back a saved copy of its response. execute copies requestConfig into
 * a fresh builder, passes it to responseHandler, saves the call, and then releases the original
 * response through consumeResponse. A CancellationException is rethrown unwrapped. consumeResponse
 * completes the response job, discards the body unless DefaultRequestKey is present, and then
 * waits for the job.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.job

class HttpStatementExecutor(
    private val requestConfig: HttpRequestBuilder,
    private val responseHandler: HttpClient,
) {
    suspend fun consumeResponse(response: HttpResponse) {
        val job = response.coroutineContext.job as CompletableJob
        job.complete()
        if (DefaultRequestKey !in response.call.attributes) {
            try {
                response.content.cancel()
            } catch (cause: Throwable) {
                // failures while discarding the body are ignored
            }
        }
        job.join()
    }

    suspend fun execute(): HttpResponse {
        try {
            val builder = HttpRequestBuilder()
            builder.executionContext = requestConfig.executionContext
            builder.takeFrom(requestConfig)
            val call = responseHandler.execute(builder)
            // the saved response is taken before consumeResponse releases the original call, so
            // the caller gets a response that does not rely on that call
            val savedCall = call.save()
            val response = savedCall.response
            consumeResponse(call.response)
            return response
        } catch (e: CancellationException) {
            throw e.unwrapCancellationException()
        }
    }

    override fun toString(): String = "HttpStatement[${requestConfig.url}]"
}

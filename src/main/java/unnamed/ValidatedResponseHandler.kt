/*
 * Passes outgoing-content responses, along with the pipeline subject, to a handler and continues
 * the pipeline with the handler's result when that result is not null.
 */
package unnamed

import io.ktor.http.content.OutgoingContent
import io.ktor.util.pipeline.PipelineContext

/**
 * A special interceptor that accepts only [OutgoingContent] values
 */
private class ValidatedResponseHandler(
    private val handler: suspend (content: Any, response: OutgoingContent) -> OutgoingContent?,
) {
    suspend operator fun invoke(context: PipelineContext<Any, Unit>, response: Any) {
        // Any other response type leaves the pipeline untouched.
        if (response !is OutgoingContent) return

        val alternativeResponse =
            handler(context.subject, response)

        // A null result from the handler keeps the original response.
        if (alternativeResponse != null) {
            context.proceedWith(alternativeResponse)
        }
    }
}

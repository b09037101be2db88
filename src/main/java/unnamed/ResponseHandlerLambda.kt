/*
 * Lets a suspending handler swap the HTTP response in a Ktor pipeline: a non-null result continues
 * the pipeline with it, and null leaves it untouched.
 */
package unnamed

import io.ktor.client.statement.HttpResponse
import io.ktor.util.pipeline.PipelineContext

class ResponseHandlerLambda(
    private val handler: suspend (call: HttpResponse?) -> HttpResponse?
) {
    suspend operator fun invoke(
        context: PipelineContext<Any, Any>,
        call: HttpResponse?
    ) {
        handler(call)?.let { response ->
            context.proceedWith(response)
        }
    }
}

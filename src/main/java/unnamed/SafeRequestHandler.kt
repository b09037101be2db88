package unnamed

import io.ktor.client.call.HttpClientCall
import io.ktor.client.request.HttpRequest
import io.ktor.client.statement.HttpResponseContainer
import io.ktor.util.pipeline.PipelineContext

public class SafeRequestHandler(
    private val handler: suspend (HttpRequest, Throwable) -> Throwable?,
) {
    public suspend fun invoke(
        pipeline: PipelineContext<HttpResponseContainer, HttpClientCall>,
        subject: HttpResponseContainer,
    ) {
        // Any Throwable from the rest of the pipeline reaches the handler, including cancellation.
        try {
            pipeline.proceed()
        } catch (exception: Throwable) {
            // The handler may map the failure to another exception, or swallow it by returning null.
            val error = handler.invoke(pipeline.context.request, exception)
            if (error != null) {
                throw error
            }
        }
    }
}

package unnamed

public class SafeRequestHandler(
    private val handler: suspend (ClientRequest, Throwable) -> Throwable?,
) {
    public suspend fun invoke(
        pipeline: PipelineContext,
        subject: ResponseContainer,
    ) {
        // Any Throwable from the rest of the pipeline reaches the handler, including cancellation.
        try {
            pipeline.proceed()
        } catch (exception: Throwable) {
            // The handler may map the failure to another exception, or swallow it by returning null.
            val error = handler.invoke((pipeline.context as ClientCall).request, exception)
            if (error != null) {
                throw error
            }
        }
    }
}

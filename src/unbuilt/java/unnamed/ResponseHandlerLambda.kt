package unnamed

class ResponseHandlerLambda(
    private val handler: suspend (call: HttpCall?) -> HttpCall?
) {
    suspend operator fun invoke(
        context: PipelineContext<Any, Any>,
        call: HttpCall?
    ) {
        // A null result leaves the pipeline untouched; only non-null responses proceed.
        handler(call)?.let { response ->
            context.proceedWith(response)
        }
    }
}

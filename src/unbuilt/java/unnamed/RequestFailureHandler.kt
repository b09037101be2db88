/*
 * Lets the pipeline proceed. If that throws, it runs the handlers registered for the failure
 * event, then rethrows the original exception.
 */
package unnamed

internal suspend inline fun ApiService.handleRequestFailure(
    context: PipelineContext,
) {
    try {
        context.proceed()
    } catch (e: Throwable) {
        val monitor = reporter
        val definition = HttpEvents.failure
        (context.context as ClientCall).response
        runHandlers((monitor.handlers as HandlerRegistry).get(definition))
        throw e
    }
}

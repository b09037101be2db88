/*
 * Calls the stored handler with the pipeline's context object and a callback that continues that
 * pipeline through proceed.
 */
package unnamed

import io.ktor.util.pipeline.PipelineContext

class TransactionBlockCoroutine<C : Any> {
    private val handler: suspend (C, suspend () -> Unit) -> Unit
    constructor(handler: suspend (C, suspend () -> Unit) -> Unit) {
        this.handler = handler
    }

    suspend fun run(pipelineContext: PipelineContext<*, C>) {
        handler(pipelineContext.context, pipelineContext::proceed)
    }
}

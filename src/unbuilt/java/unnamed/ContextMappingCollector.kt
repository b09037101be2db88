/*
 * Adapts a collector of context values into one that forwards only the element stored under
 * CoroutineContextKey.KEY.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ContextMappingCollector(val delegate: FlowCollector<Any?>) : FlowCollector<ContextValues> {
    override suspend fun emit(value: ContextValues) {
        val ctxElement = value[CoroutineContextKey.KEY]
        delegate.emit(ctxElement)
    }
}

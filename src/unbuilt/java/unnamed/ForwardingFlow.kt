package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow that collects from a source through a [FilterCollector] wrapping the downstream collector.
 *
 * @param original The source flow to collect from
 * @param T The type of items this flow emits
 * @param R The source flow's item type
 */
internal class ForwardingFlow<T, R : T>(
    private val original: Flow<R>
) : Flow<T> {
    /**
     * Each collection wraps the downstream in a new FilterCollector, so no wrapper is shared
     * between collectors.
     */
    override suspend fun collect(collector: FlowCollector<T>) {
        original.collect(FilterCollector(collector))
    }
}

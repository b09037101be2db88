/*
 * Collects the upstream into a ValueMappingCollector built from the downstream collector and
 * value.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ValueMappingFlow(
    val upstream: ha7,
    val value: Float?,
) : Flow<Any?> {


    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(ValueMappingCollector(collector, value))
    }
}

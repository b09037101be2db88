/*
 * Wraps each emitted value with this collector's fixed index and sends the pair to a shared
 * channel.
 */
package unnamed

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

class IndexedEmitter(
    val sink: SendChannel<IndexedValue<Any?>>,
    val index: Int
) : FlowCollector<Any?> {
    public override suspend fun emit(value: Any?) {
        val indexed = IndexedValue(
            index,
            value
        )
        this.sink.send(indexed)
        // Yields after every send so other coroutines can run between emissions.
        yield()
    }
}

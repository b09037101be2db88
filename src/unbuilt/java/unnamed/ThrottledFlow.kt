package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ThrottledFlow<T>(
    val dispatcher: EventSource
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        // A fresh flag per collect, so each collector throttles independently.
        val flag = FlagRef()
        val emitter = ThrottledStartEmitter(flag, collector)
        collectInto(dispatcher, emitter)
    }
}

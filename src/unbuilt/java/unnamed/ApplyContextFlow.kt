/*
 * Forwards upstream each emitted value, cast to CoroutineContextElement, as its
 * CoroutineContextKey.Default entry.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ApplyContextFlow<T>(@JvmField val upstream: FlowCollector<Any?>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        upstream.emit((value as CoroutineContextElement).get(CoroutineContextKey.Default))
    }
}

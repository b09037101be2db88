/*
 * Wraps an upstream flow so each collection hands the downstream collector to a
 * TransformedCollector that collects upstream.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TransformedFlow<T, R>(val upstream: Flow<T>): Flow<R> {
	@Suppress("UNCHECKED_CAST")
	override suspend fun collect(c: FlowCollector<R>) {
		val myCollector = TransformedCollector(c)
		upstream.collect(myCollector as FlowCollector<T>)
	}
}

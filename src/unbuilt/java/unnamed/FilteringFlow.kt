/*
 * Wraps an upstream flow so that every value it emits passes through a FilteringCollector before
 * it reaches the downstream collector.
 */
package unnamed

class FilteringFlow<out T>(
    val upstream: Flow<T>,
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        // A new FilteringCollector is made for each collect call, so separate collectors share no
        // state and each call starts its own upstream collection.
        upstream.collect(FilteringCollector(collector))
    }
}

/*
 * Maps each emitted context element to a TextSizeOption read from its stored text-size key.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class TextSizeCollector(val upstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A missing value becomes SMALL; a stored name that matches no option makes valueOf throw.
        val stored = (value as CoroutineContextElement).get(CoroutineContextKey.textSize) as String?
        val size = TextSizeOption.valueOf(stored ?: "SMALL")
        upstream.emit(size)
    }
}

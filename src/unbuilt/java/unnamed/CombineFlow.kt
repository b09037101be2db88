/*
 * Combines several flows into one collector. Each source is collected in its own child coroutine
 * and sends index-tagged values into one shared channel. The loop drains that channel and keeps
 * the latest value for each slot. Once every slot has a value, each drained batch calls transform
 * with the current values.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal suspend fun <R, T> FlowCollector<R>.combineInternal(
    flows: Array<Flow<T>>,
    arrayFactory: () -> Array<T>?,
    transform: suspend FlowCollector<R>.(Array<T>) -> Unit
) {
    coroutineScope {
        val size = flows.size
        if (size == 0) return@coroutineScope
        val latestValues = arrayOfNulls<Any>(size)
        // UNSET marks slots that have not yet received a value, and remainingOpenSlots counts them
        // down.
        latestValues.fill(Logger.UNSET, 0, size)
        val resultChannel = Channel<IndexedValue<Any?>>(size)
        val nonClosed = AtomicInteger(size)
        for (i in 0 until size) {
            launch {
                try {
                    flows[i].collect(IndexedEmitter(resultChannel, i))
                } finally {
                    // The last collector to finish closes the channel, so receiveCatching yields
                    // null and the loop ends.
                    if (nonClosed.decrementAndGet() == 0) {
                        resultChannel.close()
                    }
                }
            }
        }
        val isSlotOpen = ByteArray(size)
        var remainingOpenSlots = size
        // Each pass stamps the slots it touches with this number, so a second update to the same
        // slot is noticed.
        var iteration: Byte = 1
        while (true) {
            var element = resultChannel.receiveCatching().getOrNull() ?: break
            // Take every update that is ready without suspending; a slot updated twice in one pass ends the pass.
            do {
                val index = element.index
                val value = latestValues[index]
                if (value === Logger.UNSET)
                    remainingOpenSlots--
                latestValues[index] = element.value

                if (isSlotOpen[index] == iteration)
                    break
                isSlotOpen[index] = iteration
                element = resultChannel.tryReceive().getOrNull() ?: break
            } while (true)
            if (remainingOpenSlots == 0) {
                val result = arrayFactory()
                if (result == null) {
                    // Without a factory, transform gets the live array, which later updates keep
                    // overwriting.
                    transform(latestValues as Array<T>)
                } else {
                    (latestValues as Array<T>).copyInto(result)
                    transform(result)
                }
            }
            // Moving to the next stamp starts a fresh pass without clearing isSlotOpen.
            iteration++
        }
    }
}

/*
 * Collects a flow into a ProduceStateScope, switching context only when a non-empty one is given.
 */
package unnamed

import androidx.compose.runtime.ProduceStateScope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

suspend fun <T> ProduceStateScope<T>.collectAsStateProduce(context:CoroutineContext, collectAsState: Flow<T>) {
    // With an empty context, collection runs in the producer's own coroutine and skips the
    // withContext switch.
    if(context == EmptyCoroutineContext) {
        val collector = ProducedValueCollector(producerScope = this, index = 2)
        collectAsState.collect(collector)
    } else {
        withContext(context) {
            // Inside withContext, the receiver this is the new scope, so the producer scope must
            // be named explicitly.
            collectAsState.collect(
                ProducedValueCollector(producerScope = this@collectAsStateProduce, index = 3)
            )
        }
    }
}

/*
 * Builds a channel flow that, once the producer block returns, requires its channel to already be
 * closed for send. When fusion changes the context, capacity or overflow policy, it recreates
 * itself with the same block.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope

class CallbackFlowBuilder<T>(
    val scope: suspend ProducerScope<T>.() -> Unit,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlowBuilder<T>(scope, context, capacity, onBufferOverflow) {
    override suspend fun collectTo(producer: ProducerScope<T>) {
        super.collectTo(producer)

        // If the channel is still open here, nothing is waiting to unregister a callback, so
        // collection fails with IllegalStateException instead of completing.
        if(!producer.isClosedForSend) {
            throw IllegalStateException(
                "'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\nOtherwise, a callback/listener may leak in case of external cancellation.\nSee callbackFlow API documentation for the details."
            )
        }
    }

    override fun create(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): ChannelFlow<T> {
        // Passing the same scope block on keeps the producer code when the flow is fused.
        return CallbackFlowBuilder(scope, context, capacity, onBufferOverflow)
    }
}

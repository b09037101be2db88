/*
 * Receives events from the owner while the scope is active, and acts only on error events. After
 * reporting the error, the owner drives EventHandlingContinuation over the following value events,
 * then the item or stop event that ended the run is reported. Cancellation during a run is
 * reported as a stop and not rethrown.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref.ObjectRef

class EventProcessingContinuation(private val owner: EventProcessor) {
    suspend operator fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            // A fresh ref each iteration is shared with the handling continuation, which replaces
            // its element.
            val event = ObjectRef<Event?>()
            event.element = owner.events?.receive() as Event?
            val current = event.element
            if (current is ErrorEvent) {
                owner.onError(current)
                try {
                    // Handles values until an item or stop event replaces the current one.
                    owner.handleValues(EventHandlingContinuation(event, owner)::invoke)
                    when (val result = event.element) {
                        is ItemEvent -> owner.onItem(result)
                        is StopEvent -> owner.onStop()
                    }
                } catch (e: CancellationException) {
                    owner.onStop()
                }
            }
        }
    }
}

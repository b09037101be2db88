/*
 * Forwards value events to send, receiving the next one from the owner after each. It stops once
 * an item or stop event is current and leaves that event in the shared ref.
 */
package unnamed

import kotlin.jvm.internal.Ref.ObjectRef

class EventHandlingContinuation(private val event: ObjectRef<Event?>, private val owner: EventProcessor) {
    suspend operator fun invoke(send: (ValueEvent) -> Unit) {
        while (true) {
            when (val current = event.element) {
                is ItemEvent, is StopEvent -> break
                is ValueEvent -> send(current)
            }

            event.element = owner.events?.receive() as Event?
        }
    }
}

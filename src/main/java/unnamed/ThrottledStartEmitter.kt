/*
 * Turns a flow of counts into one START command for a sharing flow, and remembers in the shared
 * ref that it has started.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlin.jvm.internal.Ref.BooleanRef

// Emits START once, on the first positive count.
class ThrottledStartEmitter(
    private val started: BooleanRef,
    private val downstream: FlowCollector<SharingCommand>,
) : FlowCollector<Int> {
    override suspend fun emit(count: Int) {
        if (count > 0 && !started.element) {
            // The flag is set before the suspending emit, so later counts are ignored.
            started.element = true
            downstream.emit(SharingCommand.START)
        }
    }
}

/*
 * Turns a StateFlow of ints into a flow of SharingCommand values by collecting it through a
 * ThrottledStartEmitter.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.StateFlow
import kotlin.jvm.internal.Ref.BooleanRef

class ThrottledFlow<T>(
    val dispatcher: StateFlow<Int>
) : Flow<SharingCommand> {

    override suspend fun collect(collector: FlowCollector<SharingCommand>) {
        // A new flag for each collect call, so separate collectors never share it.
        val flag = BooleanRef()
        val emitter = ThrottledStartEmitter(flag, collector)
        dispatcher.collect(emitter)
    }
}

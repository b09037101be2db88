package unnamed

import kotlin.jvm.internal.Ref

// Records a failure thrown by the downstream collector before rethrowing it
class SafeFlowCollector(
    val delegate: kotlinx.coroutines.flow.FlowCollector<Any?>,
    val errorRef: Ref.ObjectRef<Throwable?>
) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        try {
            delegate.emit(value)
        } catch (e: Throwable) {
            // Keep the failure for whoever holds errorRef, then rethrow so the emission still
            // fails.
            errorRef.element = e
            throw e
        }
    }
}

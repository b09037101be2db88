package unnamed

import kotlinx.coroutines.flow.FlowCollector

// Emits the transform of the first two combined values
fun transformFlowLambda(
    transform: suspend (Any?, Any?) -> Any?
): suspend FlowCollector<Any?>.(Array<Any?>) -> Unit = { values ->
    emit(transform(values[0], values[1]))
}

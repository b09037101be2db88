/*
 * Resolves one fetch input and hands the outcome to its owner. When doResolver is set, the
 * resolver fetches with a request built with true. Otherwise the input's source is sent a request
 * built with false, and its success or failure result is mapped into a matching state. Either path
 * ends in exactly one deliver call.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class FetchInputContinuation( // resolves request + delivers result
    private val owner: FetchController,
    private val input: FetchInput,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Read once into a local so the null check and the fetch use the same resolver.
        val localCompleter = owner.doResolver
        if (localCompleter != null) {
            val request = owner.buildRequest(input.routingKey, true)
            val fetchResult = localCompleter.fetch(input.source, request)
            owner.deliver(fetchResult)
        } else {
            val request = owner.buildRequest(input.routingKey, false)
            // With no resolver, a source that is not a RequestSender throws ClassCastException
            // here.
            val result = (input.source as RequestSender).send(request)
            val state = when (result) {
                is SuccessResult -> SuccessState(
                    mapPayload(result.payload, result.info.kind, if (owner.mappingFlag) 1 else 0),
                    result,
                )
                is FailureResult -> FailureState(
                    result.payload?.let { mapPayload(it, result.info.kind, if (owner.mappingFlag) 1 else 0) },
                    result,
                )
                else -> throw NoWhenBranchMatchedException()
            }
            owner.deliver(state)
        }
    }
}

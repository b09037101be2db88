/*
 * Feeds the rate-limited source and first boundary to a BoundedCounter that writes into the
 * scope's channel, waits for process(true) to return, then flushes that channel.
 */
package unnamed

class BoundaryCountLambda(
    private val firstBoundary: Boundary,
    private val countedInput: RateLimitedSource,
) {
    suspend operator fun invoke(scope: ScopeContext) {
        val emitter = scope.channel
        val separator = MultipartConstants.separator
        BoundedCounter(
            countedInput,
            firstBoundary,
            emitter,
            8193L
        ).process(true)
        scope.channel.flush()
    }
}

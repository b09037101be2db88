package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each Settings emission to exactly one Boolean for the upstream collector.
 */
class FilterCollector(val upstream: FlowCollector<Boolean>) : FlowCollector<Settings> {
    /**
     * A stored value that is not a Boolean makes the cast throw.
     */
    override suspend fun emit(value: Settings) {
        // Forwards the stored flag, treating a missing value as true.
        upstream.emit(
            value[CoroutineContextKey.enabledKey] as Boolean? ?: true,
        )
    }
}

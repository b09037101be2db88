/*
 * Suspends until viewModel.source.data emits, then returns that first value.
 */
package unnamed

import kotlinx.coroutines.flow.first

class DataCollector(
    private val viewModel: ViewModelOwner,
) {
    suspend fun collect() = viewModel.source.data.first()
}

/*
 * Refreshes one item by id. It marks the state as refreshing and fetches the item. On success it
 * copies the item's fields into state, records the count in the refresher, starts a follow-up
 * task, and clears isUpdated after one second. On failure it stores the error.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ItemRefreshTask(
    private val viewModel: ItemViewModel,
    private val id: Int
) {

    suspend fun run(scope: CoroutineScope) {
        val state = viewModel.state
        state.update {
            it.copy(isRefreshing = true)
        }

        val result = viewModel.valueHolder.value.getItem(id)
        if (result is SearchSuccess) {
            val item = result.value
            state.update {
                // isDisabled turns on at a count of 16 or more, so 15 gives false and 16 gives
                // true.
                it.copy(
                    title = item.title,
                    articlesCount = item.articlesCount.toString(),
                    categoryName = item.categoryName,
                    isRefreshing = false,
                    isUpdated = true,
                    isDisabled = item.count >= 16
                )
            }
            viewModel.refresher.update(id, item.count)

            // This runs in viewModelScope, not the passed scope, so it runs alongside the delay
            // below.
            viewModel.viewModelScope.launch {
                PostRefreshTask(viewModel).run(this)
            }

            // Clear the updated flag after a second
            delay(1000)
            state.update {
                it.copy(isUpdated = false)
            }
        }
        if (result is SearchFailure) {
            state.update {
                it.copy(isRefreshing = false, error = result.value)
            }
        }
    }
}

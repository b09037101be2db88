/*
 * Copies the given list into the view model's ListUiState, repeating state.i with the freshly read
 * value until that call returns true.
 */
package unnamed

class StateListUpdater(
    internal val viewModel: ListViewModel,
) : suspend (List<ListItem>) -> Unit {
    override suspend fun invoke(list: List<ListItem>) {
        val state = viewModel.state
        while (true) {
            val value = state.value
            if (state.i(value, (value as ListUiState).copy(list))) {
                break
            }
        }
    }
}

/*
 * Atomically replaces the update field of the owner's state with each received StateUpdate.
 */
package unnamed

import kotlinx.coroutines.flow.update

class StateUpdateCollector(
    private val owner: StateOwner
) {
    suspend operator fun invoke(it: StateUpdate) {
        owner.state.update { state -> state.copy(update = it) }
    }
}

package unnamed

class EnabledStateUpdater(
    private val owner: ToggleOwner,
    private val isEnabled: Boolean,
) {
    suspend fun update() {
        // Retries until no other writer changed the state between the read and the swap.
        while (true) {
            val currentState = owner.state.value
            // checking that value of the state didn't change in another thread
            val success = owner.state.compareAndSet(
                currentState,
                currentState.copy(isEnabled = isEnabled),
            )
            if (success) break
        }
    }
}

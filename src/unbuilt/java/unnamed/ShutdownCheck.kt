package unnamed

class ShutdownCheck {
    /**
     * True only for ShutDown; every other state gives false.
     */
    suspend operator fun invoke(state: AppState): Boolean =
        state == AppState.ShutDown
}

/*
 * Waits for a pointer down, then its release; block runs only when awaitRelease returns false and
 * the owner has no active interaction.
 */
package unnamed

private class BlockRunnerCoroutine(
    private val scope: GestureOwner,
    private val block: () -> Unit,
) {
    suspend operator fun invoke(context: PointerAwaitScope) {
        val down = context.awaitDown(PointerPass.Main)
        val released = context.awaitRelease(down, PointerPass.Initial)
        if (!released && scope.getActiveInteraction() == null) {
            block()
        }
    }
}

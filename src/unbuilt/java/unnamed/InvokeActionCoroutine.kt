/*
 * Invokes whatever action the holder stores at run time.
 */
package unnamed

class InvokeActionCoroutine(
    private val actions: ActionHolder
) {
    suspend fun run() {
        actions.action.invoke()
    }
}

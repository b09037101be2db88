/*
 * Runs the action stored in the holder once, on each invoke call.
 */
package unnamed

private class ActionInvokeTask(val actions: ActionsHolder) {

    suspend fun invoke() {
        actions.action.invoke()
    }
}

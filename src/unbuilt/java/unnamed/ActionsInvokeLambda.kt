/*
 * Calls the callback held by the given Actions object.
 */
package unnamed

internal suspend fun qn1.actionsInvokeLambda(actions: Actions) {
    actions.callback.invoke()
}

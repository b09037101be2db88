/*
 * Runs the action held by the given Actions once and returns nothing.
 */
package unnamed

internal fun invokeAction(actions: Actions) {
    actions.action.invoke()
}

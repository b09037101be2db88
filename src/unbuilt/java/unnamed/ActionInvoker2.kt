/*
 * Ignores the scope argument and calls the g function held by actions.
 */
package unnamed

class ActionInvoker2(val actions: xh7) : suspend (qn1) -> Unit {

    public override suspend fun invoke(scope: qn1) {
        actions.g.invoke()
    }
}
